/*
 * Binds each WrongQuestionCollectEntity to one row on top of BaseQuickAdapter. onCreateViewHolder
 * inflates an ItemWrongQuestionCollectBinding and wraps it in a ViewHolder. onBindViewHolder then
 * fills that binding's name, update time and incorrect-count views from the item.
 */
package com.ralratec.cfleda.ui.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.WrongQuestionCollectEntity
import app.binding.ItemWrongQuestionCollectBinding

class WrongQuestionCollectAdapter : BaseQuickAdapter<WrongQuestionCollectEntity, WrongQuestionCollectAdapter.ViewHolder>() {
   override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: WrongQuestionCollectEntity?
    ) {
       holder.binding.apply {
           // A null item leaves the name and time views with null text.
           tvName.text = item?.name
           tvTime.text = item?.updated_at
           // A null item or a null count shows ":0"; the view holds only the colon and the number.
           tvWrongCount.text = ":${item?.incorrect_count ?: 0}"
       }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passes false for attachToRoot because RecyclerView adds the row to the parent itself.
        val viewBinding = ItemWrongQuestionCollectBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }


    class ViewHolder(val binding: ItemWrongQuestionCollectBinding) : RecyclerView.ViewHolder(binding.root)

}
