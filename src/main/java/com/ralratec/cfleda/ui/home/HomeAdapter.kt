/*
 * Shows a list of HomeItemEntity rows in a RecyclerView. onCreateViewHolder inflates one
 * HomeItemBinding per row and wraps it in a HomeViewHolder, and onBindViewHolder then copies the
 * item's text and icon into that holder's views.
 */
package com.ralratec.cfleda.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.HomeItemEntity
import app.binding.HomeItemBinding

class HomeAdapter: BaseQuickAdapter<HomeItemEntity, HomeAdapter.HomeViewHolder>() {
    class HomeViewHolder(val binding: HomeItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int, item: HomeItemEntity?) {
        holder.binding.run {
            tvText.text = item?.text
            // If the item or its icon is null, resource id 0 is passed instead.
            ivIcon.setImageResource(item?.icon?: 0)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HomeViewHolder {
        val binding = HomeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeViewHolder(binding)
    }
}
