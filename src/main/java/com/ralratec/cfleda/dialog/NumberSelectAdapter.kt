/*
 * Shows integers as grid cells and highlights the one equal to selectedValue with white text on a
 * filled background, while every other cell gets dark text on a bordered background. selectedValue
 * is read only while a cell is bound, so after changing it the affected rows must be rebound
 * before their look changes.
 */
package com.ralratec.cfleda.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ItemSelectQuestionBinding
import ext.getColorCompat
import app.res.ColorRes
import app.res.DrawableIds

class NumberSelectAdapter : BaseQuickAdapter<Int, NumberSelectAdapter.NumberViewHolder>() {
    /**
     * -1 means nothing is highlighted, as long as no item is -1. It is compared by value against
     * each item in onBindViewHolder.
     */
    var selectedValue = -1

    class NumberViewHolder(val binding: ItemSelectQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int, item: Int?) {
        /**
         * A null item never matches, so it takes the unselected style. For example, selectedValue
         * 3 highlights only the cell holding 3.
         */
        if (item == selectedValue) {
            holder.binding.tvIndex.setTextColor(context.getColorCompat(ColorRes.white))
            holder.binding.tvIndex.setBackgroundResource(DrawableIds.shape_16d229_r20)
        } else {
            holder.binding.tvIndex.setTextColor(context.getColorCompat(ColorRes.color_333333))
            holder.binding.tvIndex.setBackgroundResource(DrawableIds.border_999999)
        }
        holder.binding.tvIndex.text = item?.toString()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = ItemSelectQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
        return NumberViewHolder(binding)
    }
}
