/*
 * Turns SuggestEntity items into rows built from SuggestItemBinding. onCreateViewHolder inflates
 * each row without attaching it to the parent, which leaves attaching to the RecyclerView. It
 * wraps the binding in ViewHolder so that onBindViewHolder can set tvTitle directly.
 */
package com.ralratec.cfleda.ui.suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuggestItemBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.SuggestEntity

class SuggestListAdapter : BaseQuickAdapter<SuggestEntity, SuggestListAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: SuggestEntity?) {
        // Only the content is shown in a row. A null item gives the title null text instead of
        // failing.
        holder.binding.tvTitle.text = item?.content
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SuggestItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: SuggestItemBinding) : RecyclerView.ViewHolder(binding.root)
}
