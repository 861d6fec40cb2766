package com.ralratec.cfleda.ui.exercise

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityExerciseBinding
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.ExamEntity
import com.ralratec.cfleda.entity.ExamQuestionEntity
import com.ralratec.cfleda.ui.exam.ExamHistory
import com.ralratec.cfleda.ui.exam.ExamRecord
import com.ralratec.cfleda.utils.EventBusUtils
import ext.click
import ext.hide
import ext.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Practice of a chapter's questions (extra "chapterEntity"), one page each, with previous and
 * next, the index, answer mode and question mode (Event 2 to the pages), confirm (Event 4) and the
 * result after the last question.
 */
class ExerciseActivity : BaseActivity() {
    private lateinit var binding: ActivityExerciseBinding
    private val chapterEntity: ChapterEntity? by lazy { intent.getParcelableExtra("chapterEntity") }
    private val questionIds: List<Int> by lazy { chapterEntity?.questionIds.orEmpty() }
    private val results = mutableMapOf<Int, Boolean>()

    /** Question mode: every page shows its answer and explanation. */
    var isShowAnswer = false
        private set

    /** Taking an exam (extra "isExam"): answers are kept in examAnswers, not marked. */
    val isExamMode by lazy { intent.getBooleanExtra("isExam", false) }
    val examAnswers = mutableListOf<ExamQuestionEntity>()
    private var examTimer: Job? = null
    private var examEnded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(chapterEntity?.name)
        binding.tvExamTime.hide()
        binding.tvExamResult.hide()
        binding.btnOnlySeeError.hide()
        if (isExamMode) startExam()
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = questionIds.size
            override fun createFragment(position: Int): Fragment =
                ExerciseStubFragment.newInstance(questionIds[position], chapterEntity)
        }
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateProgress()
        })
        binding.btnPreQuestion.click { binding.viewPager2.currentItem -= 1 }
        binding.btnNextQuestion.click { nextQuestion() }
        binding.btnConfirm.click { EventBusUtils.post(Event(4)) }
        binding.btnAnswerMode.click { setShowAnswer(false) }
        binding.btnQuestionMode.click { setShowAnswer(true) }
        updateProgress()
    }

    private fun setShowAnswer(show: Boolean) {
        isShowAnswer = show
        EventBusUtils.post(Event(2, show))
    }

    /** The next page, or the result after the last. */
    fun nextQuestion() {
        if (binding.viewPager2.currentItem < questionIds.size - 1) binding.viewPager2.currentItem += 1 else showResult()
    }

    /** How many were answered right and wrong; it keeps counting answers given after. */
    fun showResult() {
        // An exam ends once the page has kept the last answer: pages keep it after asking for the next one.
        if (isExamMode) {
            binding.root.post { endExam() }
            return
        }
        binding.tvExamResult.text = getString(R.string.exercise_result, results.count { it.value }, results.count { !it.value })
        binding.tvExamResult.show()
    }

    fun countAnswer(questionId: Int, isCorrect: Boolean) {
        results[questionId] = isCorrect
        if (binding.tvExamResult.isVisible) showResult()
    }

    fun updateProgress() {
        binding.tvIndex.text = getString(R.string.exercise_index_stub, binding.viewPager2.currentItem + 1, questionIds.size)
    }

    /** The exam's time (extra "examTime", minutes) counts down; at its end the exam ends. */
    private fun startExam() {
        binding.layoutAnswerMode.hide()
        binding.tvExamTime.show()
        examTimer = lifecycleScope.launch {
            for (left in intent.getIntExtra("examTime", 0) * 60 downTo 0) {
                binding.tvExamTime.text = getString(R.string.exam_time_left, left / 60, left % 60)
                delay(1000)
            }
            endExam()
        }
    }

    /** Ends the exam once: the right count and the score, and the paper with the answers given is stored. */
    private fun endExam() {
        if (examEnded) return
        examEnded = true
        examTimer?.cancel()
        val right = results.count { it.value }
        val score = right * 100 / questionIds.size.coerceAtLeast(1)
        binding.tvExamResult.text = getString(R.string.exam_result, right, score)
        binding.tvExamResult.show()
        val paper = chapterEntity?.run { ChapterEntity(subjectId, chapterId, name, questionIds, right, results.size - right, ExamEntity(examAnswers.toList())) }
        if (paper != null) ExamHistory.add(ExamRecord(paper, score, System.currentTimeMillis()))
    }
}
