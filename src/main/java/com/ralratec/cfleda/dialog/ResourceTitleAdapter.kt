package com.ralratec.cfleda.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ResourceTitleEntity
import app.binding.ItemCurrentResourceTypeBinding
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import ext.setVisible

/**
 * 资源标题适配器
 * 用于显示资源标题列表，支持拖拽排序和删除操作
 */
class ResourceTitleAdapter : BaseQuickAdapter<ResourceTitleEntity, ResourceTitleAdapter.ResourceTitleViewHolder>(), DragAndSwipeDataCallback {

    /** 是否显示关闭按钮 */
    var showClose = false

    class ResourceTitleViewHolder(val binding: ItemCurrentResourceTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun dataRemoveAt(position: Int) {
        /**
         * Called through DragAndSwipeDataCallback when a row is swiped away; position is that row's
         * adapter position.
         */
        removeAt(position)
    }

    override fun dataMove(from: Int, to: Int) {
        // Called through DragAndSwipeDataCallback while a row is dragged from one adapter position to
        // another.
        move(from, to)
    }

    override fun onBindViewHolder(holder: ResourceTitleViewHolder, position: Int, item: ResourceTitleEntity?) {
        holder.binding.tvTitle.text = item?.name
        // showClose is read at bind time, so changing it only affects rows bound afterwards.
        holder.binding.ivClose.setVisible(showClose)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ResourceTitleViewHolder {
        val binding = ItemCurrentResourceTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ResourceTitleViewHolder(binding)
    }
}
