package com.ralratec.cfleda.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ResourceTitleEntity
import app.binding.ItemCurrentResourceTypeBinding
import dragswipe.DraggableListener
import ext.visibleIf

/**
 * 资源标题适配器
 * 用于显示资源标题列表，支持拖拽排序和删除操作
 */
class ResourceTitleAdapter : BaseQuickAdapter<ResourceTitleEntity, ResourceTitleAdapter.ResourceTitleViewHolder>(), DraggableListener {

    /** 是否显示关闭按钮 */
    var showClose = false

    class ResourceTitleViewHolder(val binding: ItemCurrentResourceTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onItemSwiped(position: Int) {
        /**
         * Called through DraggableListener when a row is swiped away; position is that row's
         * adapter position.
         */
        j0(position)
    }

    override fun onItemMoved(from: Int, to: Int) {
        // Called through DraggableListener while a row is dragged from one adapter position to
        // another.
        c0(from, to)
    }

    override fun onBindViewHolder(holder: ResourceTitleViewHolder, position: Int, item: ResourceTitleEntity?) {
        holder.binding.tvTitle.text = item?.name
        // showClose is read at bind time, so changing it only affects rows bound afterwards.
        holder.binding.ivClose.visibleIf(showClose)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ResourceTitleViewHolder {
        val binding = ItemCurrentResourceTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ResourceTitleViewHolder(binding)
    }
}
