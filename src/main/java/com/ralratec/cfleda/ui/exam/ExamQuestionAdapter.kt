/*
 * Shows each question of a paper as one numbered line of text. The parser splits the question into
 * parts, and only the text parts are kept and joined with spaces. The list position supplies the
 * number.
 */
package com.ralratec.cfleda.ui.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemExamGenerateBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.utils.ExerciseTextParser
import com.ralratec.cfleda.utils.QuestionTypeHelper

/** A paper's questions, numbered, each with its type and text (images left out). */
class ExamQuestionAdapter : BaseQuickAdapter<Question, ExamQuestionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExamGenerateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: Question?) {
        /**
         * A null item leaves the row unchanged.
         */
        item ?: return
        /**
         * The question text goes to the parser together with the localized name of its type. A
         * missing question text becomes empty instead of failing.
         */
        val text = ExerciseTextParser.parse(context, item.question.orEmpty(), context.getString(QuestionTypeHelper.getTypeNameRes(item.type)))
            .filterIsInstance<CharSequence>().joinToString(" ")
        /**
         * Numbers start at 1 from the adapter position, so position 0 shows "1. …". They follow
         * the list order, not the question id.
         */
        holder.binding.text.text = "${position + 1}. $text"
    }

    /**
     * Inflated unattached, so the RecyclerView can attach the row itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemExamGenerateBinding.inflate(LayoutInflater.from(context), parent, false))
}
