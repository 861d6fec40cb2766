/*
 * Binds each stored exam record to a history row with the paper's name, the time the exam ended
 * and its score. Rows are inflated from the item layout without being attached to the parent, so
 * the RecyclerView can attach them itself.
 */
package com.ralratec.cfleda.ui.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemExamHistoryBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An exam taken: the paper's name, when it ended and the score. */
class ExamHistoryAdapter : BaseQuickAdapter<ExamRecord, ExamHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExamHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ExamRecord?) {
        /**
         * The adapter hands over a nullable item; for a null one the row keeps whatever it showed
         * before.
         */
        item ?: return
        holder.binding.tvTitle.text = item.chapter.name
        /**
         * The time is in milliseconds since the epoch and is shown to the minute. Seconds are
         * dropped, so two exams ending in the same minute show the same time.
         */
        holder.binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.time))
        /**
         * The integer score fills the placeholder of the score string.
         */
        holder.binding.tvScore.text = context.getString(R.string.exam_paper_score, item.score)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemExamHistoryBinding.inflate(LayoutInflater.from(context), parent, false))
}
