package com.ralratec.cfleda.ui.exam

import android.os.Bundle
import app.binding.ActivityExamTypeBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import ext.click

/**
 * The simulated exam: its two exam types (1 a subject's paper, 2 a whole exam's) and the exams taken.
 */
class ExamTypeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExamTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutExamType1.click { Navigator.openExamGenerate(this, 1) }
        binding.layoutExamType2.click { Navigator.openExamGenerate(this, 2) }
        binding.layoutHistoryExam.click { Navigator.openExamHistory(this) }
    }
}
