/*
 * Fills the rows of an exercise option list: onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder writes the item's index and content and picks the state icon. While
 * an item's correct is null, the icon only mirrors whether the item is selected. Once correct
 * holds any value, the icon is always shown: 1 gives ic_correct, 2 gives ic_wrong, and any other
 * value gives ic_correct_not_selected.
 */
package com.ralratec.cfleda.ui.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ExerciseItemEntity
import app.binding.ItemExerciseBinding
import ext.hide
import ext.show
import app.res.DrawableIds

class ExerciseAdapter : BaseQuickAdapter<ExerciseItemEntity, ExerciseAdapter.ExerciseViewHolder>() {

    class ExerciseViewHolder(val binding: ItemExerciseBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(
        holder: ExerciseViewHolder,
        position: Int,
        item: ExerciseItemEntity?
    ) {

        /**
         * A null item binds nothing, so the recycled holder keeps whatever it showed before.
         */
        item?.let { item ->
            holder.binding.tvIndex.text = item.index
            holder.binding.tvContent.text = item.content

            // Hiding the icon in the unselected case matters because holders are recycled and
            // would otherwise keep an earlier row's icon.
            if (item.correct == null) {
                if (item.isSelected) {
                    holder.binding.ivState.show()
                    holder.binding.ivState.setImageResource(DrawableIds.ic_temp_selected)
                } else {
                    holder.binding.ivState.hide()
                }
            } else {
                holder.binding.ivState.show()
                // For example, correct = 0 or 3 falls to the else branch.
                when (item.correct) {
                    1 -> holder.binding.ivState.setImageResource(DrawableIds.ic_correct)
                    2 -> holder.binding.ivState.setImageResource(DrawableIds.ic_wrong)
                    else -> holder.binding.ivState.setImageResource(DrawableIds.ic_correct_not_selected)
                }
            }
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ExerciseViewHolder = ExerciseViewHolder(
        ItemExerciseBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    )
}
