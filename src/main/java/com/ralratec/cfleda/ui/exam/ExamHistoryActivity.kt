package com.ralratec.cfleda.ui.exam

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityExamHistoryBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator

/**
 * The exams taken, newest first; a tap goes through the paper again, each question showing the
 * answer given against the right one.
 */
class ExamHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExamHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ExamHistoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { Navigator.openChapter(this, it.chapter) }
        }
        adapter.submitList(ExamHistory.records())
    }
}
