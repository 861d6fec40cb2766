/*
 * Shows sub-subject names in a RecyclerView, inflating one binding per row and giving the row at
 * selectedPosition darker text than the rest. Callers set selectedPosition and must trigger
 * rebinding themselves, since this adapter never changes it.
 */
package com.ralratec.cfleda.ui.info.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.SubSubjectEntity
import app.binding.ItemSelectSubSubjectBinding
import ext.getColorCompat
import app.res.ColorRes

/**
 * subSubject 适配器
 */
class SubSubjectAdapter : BaseQuickAdapter<SubSubjectEntity, SubSubjectAdapter.SubSubjectViewHolder>() {

    class SubSubjectViewHolder(val binding: ItemSelectSubSubjectBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * -1 matches no row, so every name starts in the lighter colour.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: SubSubjectViewHolder,
        position: Int,
        entity: SubSubjectEntity?
    ) {
        // Both branches set the colour because recycled holders keep the previous row's tint.
        if (selectedPosition == position) {
            holder.binding.tvName.setTextColor(context.getColorCompat(ColorRes.color_333333))
        } else {
            holder.binding.tvName.setTextColor(context.getColorCompat(ColorRes.color_999999))
        }
        // A null entity clears the text.
        holder.binding.tvName.text = entity?.name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SubSubjectViewHolder {
        val inflater = LayoutInflater.from(context)
        return SubSubjectViewHolder(ItemSelectSubSubjectBinding.inflate(inflater, parent, false))
    }

}
