/*
 * Recycler adapter that shows each chapter's name, how many of its questions have been answered
 * out of the total, and the percentage answered correctly. Binding is passed to bindChapter, which
 * works out both figures from the chapter's counts.
 */
package com.ralratec.cfleda.ui.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.R
import app.binding.ChapterItemBinding
import com.ralratec.cfleda.entity.ChapterEntity

class ChapterAdapter :
    BaseQuickAdapter<ChapterEntity, ChapterAdapter.ChapterViewHolder>() {

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int, item: ChapterEntity?) {
        bindChapter(holder, position, item)
    }

    fun bindChapter(holder: ChapterViewHolder, position: Int, chapter: ChapterEntity?) {
        holder.binding.tvName.text = chapter?.name
        // A null chapter or a null question list counts as zero questions.
        val size = chapter?.questionIds?.size ?: 0
        val correctNum = chapter?.correctCount
        val incorrectNum = chapter?.incorrectCount
        var rate = 0
        var total = 0
        // Both counts must be present, or the answered total and the rate stay zero. Three correct
        // and one wrong give a total of 4 and a rate of 75; zero and zero give NaN, which toInt
        // turns into 0.
        if (correctNum != null && incorrectNum != null) {
            rate = (correctNum * 100f / (correctNum + incorrectNum)).toInt()
            total = correctNum + incorrectNum
        }
        holder.binding.tvSize.text = context.getString(R.string.exercise_index_stub, total, size)
        holder.binding.tvCorrectRatio.text = context.getString(R.string.correct_ratio, rate)
    }

    class ChapterViewHolder(val binding: ChapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChapterViewHolder {
        return ChapterViewHolder(
            ChapterItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
