/*
 * Lists ResourceTitleEntity items as single text rows, each showing the entity's name. The adapter
 * keeps no state beyond the base adapter's item list.
 */
package com.ralratec.cfleda.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ResourceTitleEntity
import app.binding.PlainTitleItemBinding

/**
 * 资源标题适配器
 * 用于显示资源标题列表
 */
class PlainTitleAdapter : BaseQuickAdapter<ResourceTitleEntity, PlainTitleAdapter.PlainTitleViewHolder>() {
    class PlainTitleViewHolder(val binding: PlainTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PlainTitleViewHolder, position: Int, item: ResourceTitleEntity?) {
        /**
         * A null item sets null text, which clears whatever title a recycled row showed before.
         */
        holder.binding.tvTitle.text = item?.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlainTitleViewHolder {
        val binding = PlainTitleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PlainTitleViewHolder(binding)
    }
}
