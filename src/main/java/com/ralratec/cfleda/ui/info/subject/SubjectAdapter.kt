/*
 * Lists subject names for selection. The row at selectedPosition gets darker text and a white
 * background, and every other row gets lighter text and a transparent background. Callers own
 * selectedPosition and any rebinding after it changes.
 */
package com.ralratec.cfleda.ui.info.subject

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.SubjectEntity
import app.binding.ItemSelectSubjectBinding
import ext.getColorCompat
import app.res.ColorRes

class SubjectAdapter : BaseQuickAdapter<SubjectEntity, SubjectAdapter.SubjectViewHolder>() {

    /**
     * Default -1 leaves every row unselected, since it is compared directly with the bound
     * position.
     */
    var selectedPosition = -1

    class SubjectViewHolder(val binding: ItemSelectSubjectBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: SubjectViewHolder,
        position: Int,
        entity: SubjectEntity?
    ) {
        /**
         * Text colour and background are set in both branches so a reused holder never keeps a
         * stale highlight.
         */
        if (selectedPosition == position) {
            holder.binding.tvName.setTextColor(context.getColorCompat(ColorRes.color_333333))
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.binding.tvName.setTextColor(context.getColorCompat(ColorRes.color_999999))
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.binding.tvName.text = entity?.name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SubjectViewHolder {
        val inflater = LayoutInflater.from(context)
        return SubjectViewHolder(ItemSelectSubjectBinding.inflate(inflater, parent, false))
    }

}
