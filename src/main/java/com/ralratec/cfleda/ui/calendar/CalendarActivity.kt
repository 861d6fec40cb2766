/*
 * Shows the exam countdown using the first exam rule that the view model loads. Three pagers, each
 * with ten pages, are moved to the hundreds, tens and units digits of the days left, and the exam
 * date and current month are shown as text.
 */
package com.ralratec.cfleda.ui.calendar

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.CalendarBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.DateUtils
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.click
import java.util.Calendar

/**
 * The exam countdown: the month, the exam date, and the days left as three digits, each a pager
 * of the digits 0 to 9.
 */
class CalendarActivity : BaseActivity() {

    private lateinit var binding: CalendarBinding
    private val viewModel: ExerciseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.iv_back.click { finish() }
        // Calendar.MONTH is zero-based, hence the +1: March gives 2 and is shown as 3.
        binding.tv_month.text = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
        val pagers = listOf(binding.view_pager1, binding.view_pager2, binding.view_pager3)
        pagers.forEach { it.adapter = PageAdapter(supportFragmentManager, 10) }
        // A null or empty rule list, or a first rule with no date, leaves the views unchanged.
        viewModel.examRules.observe(this) { rules ->
            val date = rules?.firstOrNull()?.exam_date ?: return@observe
            binding.tv_time.text = date
            // The value is capped at 999 so three digits always suffice; e.g. 147 days sets the
            // pagers to 1, 4 and 7.
            val days = DateUtils.daysUntil(date).coerceAtMost(999)
            pagers[0].currentItem = days / 100
            pagers[1].currentItem = days / 10 % 10
            pagers[2].currentItem = days % 10
        }
        viewModel.getExamRules()
    }
}
