/*
 * Turns a list of strings into rows: each row is an inflated ItemResourceTabBinding kept by its
 * holder, and binding a row copies that position's string into tvTab.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemResourceTabBinding
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The resource search history: one chip per keyword.
 */
class ResourceHistoryAdapter : BaseQuickAdapter<String, ResourceHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemResourceTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: String?) {
        holder.binding.tvTab.text = item
    }

    /**
     * The row is inflated against parent for layout params but not attached, because RecyclerView
     * adds the item view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemResourceTabBinding.inflate(LayoutInflater.from(context), parent, false))
}
