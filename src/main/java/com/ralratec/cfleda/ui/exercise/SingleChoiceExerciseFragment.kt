/*
 * Shows one single-choice question and handles the answer. newInstance stores the Question and
 * ChapterEntity in the arguments under "question" and "chapterEntity". bindQuestion builds a
 * tagged title, parses the JSON options into items sorted by key and, in review mode, marks them
 * from the stored chapter answers. A tap goes through onItemClick to handleAnswer, which marks the
 * chosen option; the mode then decides whether the page advances, saves or reveals the
 * explanation. Every path shares each item's correct field (1 correct, 2 wrong, null unmarked) and
 * refreshes the whole adapter after changing it.
 */
package com.ralratec.cfleda.ui.exercise

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import annotations.ScreenTrack
import app.binding.ExerciseBinding
import ext.DensityUtils
import ext.logD
import ext.setVisible
import ext.textSpan
import app.res.R
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.ExerciseItemEntity
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.utils.ExerciseTextParser
import com.ralratec.cfleda.utils.QuestionTypeHelper
import com.ralratec.cfleda.utils.TextSpanBuilder
import com.ralratec.cfleda.utils.TextStyleSpan
import com.ralratec.cfleda.utils.UserSession

@ScreenTrack
class SingleChoiceExerciseFragment : BaseExerciseFragment() {

    companion object {
        fun newInstance(question: Question?, chapterEntity: ChapterEntity?): SingleChoiceExerciseFragment =
            SingleChoiceExerciseFragment().apply {
                arguments = bundleOf(
                    "question" to question,
                    "chapterEntity" to chapterEntity
                )
            }
    }

    private lateinit var binding: ExerciseBinding
    private val adapter = ExerciseAdapter()

    /**
     * Items are ordered by key with compareValues, so null keys come first; map entries arriving
     * as "B", "A", "C" end up in the order A, B, C.
     */
    private class IndexComparator : Comparator<ExerciseItemEntity> {
        override fun compare(a: ExerciseItemEntity, b: ExerciseItemEntity): Int =
            compareValues(a.index, b.index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = ExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindItemClick()
        initPlaceholder()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SingleChoiceExerciseFragment.adapter
        }
    }

    private fun bindItemClick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun initPlaceholder() {
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        // Event code 2 shows or hides the answers based on its data, treating missing or
        // non-Boolean data as false. It also clears the answered flag that onItemClick checks.
        if (event.code == 2) {
            showAnswers(event.data as? Boolean ?: false)
            setAnswered(false)
        }
    }

    override fun bindQuestion() {
        val data = question ?: return

        val typeValue = QuestionTypeHelper.getTypeNameRes(data.type)
        // The span covers the whole type label, which then becomes the prefix of the title text.
        val typeSpan = SpannableString(getString(typeValue)).apply {
            setSpan(
                TextStyleSpan(
                    DensityUtils.spToPx(12),
                    bgColor = Color.WHITE,
                    textColor = 0xFFB1CBB8.toInt()
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.layoutTitle.setData(
            ExerciseTextParser.parse(requireContext(), data.question.orEmpty(), typeSpan)
        )

        if (!data.options.isNullOrEmpty()) {
            // Gson turns the options JSON object into a key-to-text map, and each entry becomes
            // one option item.
            val optionsMap = Gson().fromJson<Map<String, String>>(
                data.options,
                object : TypeToken<Map<String, String>>() {}.type
            )

            val itemEntities = optionsMap.entries.map { entry ->
                ExerciseItemEntity(entry.key, entry.value)
            }.sortedWith(IndexComparator())

            adapter.submitList(itemEntities)

            if (isReviewMode()) {
                val answer = chapterEntity?.exam
                    ?.questions
                    ?.find { it.question_id == questionId }
                    ?.answer ?: ""
                val correctAnswer = data.answer.orEmpty()

                // A key found in the correct answer gets 1; otherwise, a key in the user's saved
                // answer gets 2. A user pick that was right therefore shows as correct. The
                // matching is substring-based, so "AC" marks both A and C.
                for (item in adapter.items) {
                    val key = item.index ?: continue
                    if (key.isEmpty()) continue
                    if (correctAnswer.contains(key)) {
                        item.correct = 1
                    } else if (answer.contains(key)) {
                        item.correct = 2
                    }
                }
                // Items are changed in place, so the adapter has to be told to redraw everything.
                adapter.notifyDataSetChanged()
            }
        }

        binding.tvAnswer.textSpan { buildAnswerSpan(data) }
        binding.layoutExplain.setData(
            ExerciseTextParser.parse(requireContext(), data.explain.orEmpty())
        )

        // Applies the current show-answer state to the newly bound views.
        showAnswers(isShowAnswer())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // These guards stop a second answer once answers are shown or this question has been
        // answered.
        if (isShowAnswer()) return
        if (isAnswered()) return

        val result = handleAnswer(position)
        val answer = result.first
        val isCorrect = result.second

        setAnswered(true)

        // In exam mode the page always advances and saves, with no feedback. In practice mode a
        // right answer advances, and a wrong one stays and reveals the answer and explanation.
        if (isExamMode()) {
            (requireActivity() as? ExerciseActivity)?.nextQuestion()
            saveAnswer(answer, isCorrect)
        } else if (isCorrect) {
            (requireActivity() as? ExerciseActivity)?.nextQuestion()
        } else {
            setExplainVisible(true)
        }

        // The result and the answered id are recorded in every mode.
        recordResult(isCorrect)
        UserSession.recordAnswered(questionId)
    }

    private fun setExplainVisible(visible: Boolean) {
        binding.tvAnswer.setVisible(visible)
        binding.tvTitleExplain.setVisible(visible)
        binding.layoutExplain.setVisible(visible)
    }

    fun showAnswers(show: Boolean) {
        // Review mode returns early so the marks set by bindQuestion are kept.
        if (isReviewMode()) return

        if (show) {
            setExplainVisible(true)
            val correctAnswer = question?.answer
            for (item in adapter.items) {
                val key = item.index
                // Only correct options are marked, and any wrong mark left by a tap is reset to
                // null.
                if (!correctAnswer.isNullOrEmpty() && !key.isNullOrEmpty() && correctAnswer.contains(key)) {
                    item.correct = 1
                } else {
                    item.correct = null
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            setExplainVisible(false)
            for (item in adapter.items) {
                item.correct = null
            }
            adapter.notifyDataSetChanged()
        }
        // This runs after both branches so listeners see every visibility change.
        updateProgress()
    }

    fun handleAnswer(position: Int): Pair<String, Boolean> {
        logD("handleAnswer position:$position")
        // Any failure returns ("", false), which onItemClick treats as a wrong answer while still
        // setting answered.
        val item = adapter.getItem(position) ?: return Pair("", false)
        val data = question ?: return Pair("", false)
        val correctAnswer = data.answer ?: return Pair("", false)
        val selectedIndex = item.index.orEmpty()
        // With correct answer "B", tapping B sets 1 and returns true, and tapping A sets 2 and
        // returns false. An empty key always counts as wrong.
        val isCorrect = if (!item.index.isNullOrEmpty() && correctAnswer.contains(selectedIndex)) {
            item.correct = 1
            true
        } else {
            item.correct = 2
            false
        }

        // Outside exam mode, every correct option is highlighted too, so a wrong pick shows both
        // its mark and the right one.
        if (!isExamMode()) {
            for (answerItem in adapter.items) {
                val key = answerItem.index
                if (key.isNullOrEmpty()) continue
                if (correctAnswer.contains(key)) {
                    answerItem.correct = 1
                }
            }
            adapter.notifyDataSetChanged()
        }

        logD("user answer:$selectedIndex , correct answer:$correctAnswer")
        return Pair(selectedIndex, isCorrect)
    }

    /**
     * Builds the answer line: the label, a 10dp gap, then the correct answer in a colour.
     */
    private fun TextSpanBuilder.buildAnswerSpan(data: Question) {
        appendString(R.string.answer)
        appendSpace(DensityUtils.dpToPx(10))
        appendColored(data.answer.orEmpty(), 0xFF16D229.toInt())
    }
}
