/*
 * Binds NewsEntity items into ItemNewsBinding rows that show only each item's title.
 * onCreateViewHolder inflates a row without attaching it to the parent, and onBindViewHolder fills
 * it in. A null item sets the title to null, which leaves the text empty.
 */
package com.ralratec.cfleda.ui.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.NewsEntity
import app.binding.ItemNewsBinding

class NewsAdapter : BaseQuickAdapter<NewsEntity, NewsAdapter.NewsItemHolder>() {

    override fun onBindViewHolder(
        holder: NewsItemHolder,
        position: Int,
        item: NewsEntity?
    ) {
        holder.binding.tvTitle.text = item?.title
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NewsItemHolder {
        return NewsItemHolder(
            ItemNewsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    /**
     * Holds the row's binding so that binding can reach its views directly.
     */
    class NewsItemHolder(val binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
