/*
 * Builds an exam from the local question bank. The spinner lists subjects (type 1) or whole exams
 * (any other type), and picking one gathers every question beneath it by walking the category tree
 * down to the chapters. Free-text questions are dropped, and the rest fill the list, the time
 * label and the count tip. The tip opens a number picker that scrolls to a question, and start
 * passes the questions and the time limit on to the exam screen.
 */
package com.ralratec.cfleda.ui.exam

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExamGenerateBinding
import app.res.LayoutIds
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.database.QuestionDatabase
import com.ralratec.cfleda.dialog.SelectQuestionDialog
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.database.Categories
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.Navigator
import ext.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exam papers of an exam type (extra "type"): 1 a subject's paper, 2 a whole exam's (all its
 * subjects). The spinner picks the paper; its name, time, score, tip and choice questions (free text
 * can't be marked) are shown, the tip opens the question numbers, start takes the exam.
 */
class ExamGenerateActivity : BaseActivity() {
    private lateinit var binding: ExamGenerateBinding
    /**
     * This is lazy because intent cannot be read while fields initialise, before onCreate runs; a
     * missing extra counts as 1, and any value other than 1 is treated as a whole exam.
     */
    private val type by lazy { intent.getIntExtra("type", 1) }
    private val adapter = ExamQuestionAdapter()
    /**
     * Null until the first paper has loaded; start reads its id and name.
     */
    private var paper: Categories? = null
    /**
     * The index of the question chosen in the picker; it is reset to 0 each time a paper loads.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExamGenerateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvExamType.setText(if (type == 1) R.string.exam_type1 else R.string.exam_type2)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvExamPaperTip.click {
            // Passes the current index and the question count; the picked index scrolls the list.
            SelectQuestionDialog.show(this, selected, adapter.items.size) { showQuestion(it) }
        }
        binding.btnStart.click { start() }
        lifecycleScope.launch {
            // With no database the spinner stays empty and no paper is ever loaded.
            val database = DatabaseProvider.getDatabase() ?: return@launch
            // The DAO call blocks, so it runs on the IO dispatcher; category level 2 is a subject
            // and level 1 an exam.
            val papers = withContext(Dispatchers.IO) { database.categoryDao().getCategories(if (type == 1) 2 else 1) }
            binding.spinnerExamPaper.adapter = ArrayAdapter(this@ExamGenerateActivity, LayoutIds.item_spinner_drop_down, papers.map { it.name })
                .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            binding.spinnerExamPaper.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // A Spinner reports its initial selection once the adapter is set, so the first
                // paper loads without a tap, provided the list is not empty.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                    loadPaper(database, papers[position])

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Each selection launches its own coroutine, so if loads overlap, whichever finishes last
     * decides the paper shown.
     */
    private fun loadPaper(database: QuestionDatabase, category: Categories) {
        lifecycleScope.launch {
            val questions = withContext(Dispatchers.IO) {
                // questionIds recurses down the tree: an exam (type 1) asks its subjects, each
                // subject asks its chapters (type 3), and the chapters return their ids.
                // mapNotNull skips ids with no question row, and type 4 (free text) is filtered
                // out.
                questionIds(database, category).mapNotNull { database.questionDao().getQuestionById(it) }.filter { it.type != 4 }
            }
            paper = category
            selected = 0
            binding.tvExamPaperName.text = category.name
            // e.g. 25 choice questions give 2 × 25 = 50 minutes.
            binding.tvExamTime.text = getString(R.string.exam_paper_time, questions.size * MINUTES_PER_QUESTION)
            // The score is fixed at 100 whatever the number of questions.
            binding.tvExamPaperScore.text = getString(R.string.exam_paper_score, 100)
            binding.tvExamPaperTip.text = getString(R.string.exam_paper_tip, questions.size)
            adapter.submitList(questions)
        }
    }

    /** The question ids under a category: a chapter's own, or those of the levels below it. */
    private fun questionIds(database: QuestionDatabase, category: Categories): List<Int> =
        if (category.type == 3) database.chapterDao().getQuestionIds(category.id)
        else database.categoryDao().getCategories(category.type + 1, category.id).flatMap { questionIds(database, it) }

    /** Scrolls the list to the question at [index]. */
    private fun showQuestion(index: Int) {
        selected = index
        // findViewByPosition returns null for a row that is not laid out; then nothing scrolls,
        // though selected has already changed.
        val row = binding.recyclerView.layoutManager?.findViewByPosition(index) ?: return
        // The row's top within the list plus the list's top gives the y that layoutContent scrolls
        // to.
        binding.layoutContent.scrollTo(0, binding.recyclerView.top + row.top)
    }

    private fun start() {
        val questions = adapter.items
        if (questions.isEmpty()) return
        // subjectId is set only for a subject paper (type 1); a whole-exam paper leaves it null.
        val chapter = ChapterEntity(subjectId = paper?.id?.takeIf { type == 1 }, name = paper?.name, questionIds = questions.map { it.id })
        // The time limit uses the same formula as the label, so the exam runs exactly as long as
        // shown.
        Navigator.openExam(this, chapter, questions.size * MINUTES_PER_QUESTION)
    }

    companion object {
        /**
         * Used for both the time label and the exam's limit, so the two always agree.
         */
        const val MINUTES_PER_QUESTION = 2
    }
}
