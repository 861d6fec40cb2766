/*
 * Binds ResourceEntity rows for the resource list. Each holder wraps an inflated
 * ItemResourceBinding, and every bind sets the title, the owner badge and whether the row can be
 * swiped.
 */
package com.ralratec.cfleda.ui.resource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ResourceEntity
import app.binding.ItemResourceBinding
import ext.DensityUtils
import ext.round
import ext.setVisible

class ResourceAdapter : BaseQuickAdapter<ResourceEntity, ResourceAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ResourceEntity?) {
        holder.binding.root.round(DensityUtils.dpToPx(10))
        holder.binding.title.text = item?.title
        // Only the user's own resources show the owner badge and can be swiped open
        holder.binding.ivOwner.setVisible(item?.is_own ?: false)
        holder.binding.swipeLayout.setSwipeEnabled(item?.is_own ?: false)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemResourceBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemResourceBinding): RecyclerView.ViewHolder(binding.root)
}
