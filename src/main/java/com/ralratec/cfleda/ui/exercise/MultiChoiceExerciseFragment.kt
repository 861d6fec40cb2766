/*
 * Shows a multiple-answer question as a list of toggleable options and reacts to events passed
 * down from the base class. The options arrive as a JSON object from option letter to text, which
 * is parsed and sorted into the recycler. Event 4 submits: at least two selections are required,
 * then collectAnswer builds the answer string and marks each option. After that, exam mode always
 * moves on, while practice mode moves on only when correct. Event 2 clears the selection and
 * either shows or hides the correct answer and explanation. The correct field uses 1 for chosen
 * and right, 2 for chosen and wrong, 3 for missed and right, and null for a plain option.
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
import annotations.BindEventBus
import app.binding.ExerciseBinding
import com.google.gson.Gson
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.ExerciseItemEntity
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.utils.ExerciseTextParser
import com.ralratec.cfleda.utils.QuestionTypeHelper
import com.ralratec.cfleda.utils.TextStyleSpan
import com.ralratec.cfleda.utils.UserSession
import ext.DensityUtils
import ext.logD
import ext.setVisible
import ext.showToast
import ext.textSpan
import res.R

@BindEventBus
class MultiChoiceExerciseFragment : BaseExerciseFragment() {
    companion object {
        fun newInstance(
            question: Question?, chapterEntity: ChapterEntity?
        ): MultiChoiceExerciseFragment {
            return MultiChoiceExerciseFragment().apply {
                arguments = bundleOf(
                    "question" to question,
                    "chapterEntity" to chapterEntity
                )
            }
        }
    }

    private lateinit var binding: ExerciseBinding
    private val optionAdapter: ExerciseAdapter = ExerciseAdapter()

    /**
     * Event 2 carries a Boolean; any other payload is treated as false. setAnswered(false) lets
     * taps change the selection again.
     */
    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        if (event.code == 2) {
            val show = (event.data as? Boolean) == true
            setAnswered(false)
            showAnswers(show)
        }
        if (event.code == 4) {
            // Submission is handled only when isCurrent() is true, so other instances that receive
            // the same event do nothing.
            if (!isCurrent()) {
                return
            }
            val items = optionAdapter.items
            val size = items.count { it.isSelected }

            if (size < 2) {
                showToast(R.string.please_select_at_least_2_answer /** 请至少选择 2 个答案 */)
                return
            }
            val pair = collectAnswer()
            val answer = pair.first
            val isCorrect = pair.second
            // Marking the question answered makes the click listener ignore further taps.
            setAnswered(true)
            if (isExamMode()) {
                (requireActivity() as? ExerciseActivity)?.nextQuestion()
                saveAnswer(answer, isCorrect)
            } else if (isCorrect) {
                (requireActivity() as? ExerciseActivity)?.nextQuestion()
            } else {
                // The wrong and missed marks were already set by collectAnswer, so showing the
                // explanation reveals them next to the answer.
                setExplainVisible(true)
            }
            recordResult(isCorrect)

            // Recorded in every mode, whether or not the answer was correct.
            UserSession.recordAnswered(questionId)
        }
    }

    override fun bindQuestion() {
        val question = this.question ?: return
        val template = QuestionTypeHelper.getTypeNameRes(question.type)
        // The type name is wrapped in a TextStyleSpan covering its full length and passed to the parser
        // together with the question text.
        val spanTemplate = SpannableString(getString(template))
        spanTemplate.setSpan(
            TextStyleSpan(
                sizePx = DensityUtils.spToPx(12),
                textColor = 0xFFB1CBB8.toInt(),
                bgColor = Color.WHITE
            ), 0, spanTemplate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val list = ExerciseTextParser.parse(requireContext(), question.question ?: "", spanTemplate)
        binding.layoutTitle.setData(list)
        val options = question.options
        if (!options.isNullOrEmpty()) {
            // For example, {"B":"x","A":"y"} becomes items A then B after sorting.
            val map: Map<String, String> = Gson().fromJson(options, StringMapTypeToken().type)
            val mapped = map.map { entry ->
                ExerciseItemEntity(entry.key, entry.value)
            }.sortedWith(AnswerIndexComparator())
            optionAdapter.submitList(mapped)
            // In review mode, marks come from the stored exam answer by letter containment. For
            // example, with correct answer "AC" and user answer "AB", A gets 1, B gets 2, C gets
            // 3, and D is left unmarked.
            if (isReviewMode()) {
                val userAnswer = chapterEntity?.exam?.questions?.find {
                    it.question_id == questionId
                }?.answer.orEmpty()
                val answer = question.answer.orEmpty()
                val items = optionAdapter.items
                items.forEach {
                    val index = it.index.orEmpty()
                    if (index.isNotEmpty()) {
                        if (answer.contains(index)) {
                            if (userAnswer.contains(index)) {
                                it.correct = 1
                            } else {
                                it.correct = 3
                            }
                        } else {
                            if (userAnswer.contains(index)) {
                                it.correct = 2
                            }
                        }
                    }
                }
                // The items were changed in place after submitList, so a full refresh is needed to
                // redraw them.
                optionAdapter.notifyDataSetChanged()
            }
        }
        binding.tvAnswer.textSpan {
            appendString(R.string.answer)
            appendSpace(DensityUtils.dpToPx(10))
            appendColored(question.answer ?: "", 0xFF16D229.toInt())
        }
        val explain = ExerciseTextParser.parse(requireContext(), question.explain.orEmpty())
        binding.layoutExplain.setData(explain)
        // Shows or clears the marks depending on whether answers are currently revealed.
        showAnswers(isShowAnswer())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupItemClick()
        setupOptional()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = ExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupOptional() {
    }

    private fun setupItemClick() {
        // Taps toggle one option's selection; they are ignored once answers are shown or the
        // question is answered.
        optionAdapter.setOnItemClickListener { _, _, position ->
            if (isShowAnswer()) {
                return@setOnItemClickListener
            }
            if (isAnswered()) {
                return@setOnItemClickListener
            }
            val item = optionAdapter.getItem(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            optionAdapter.notifyItemChanged(position)
        }
    }

    fun showAnswers(show: Boolean) {
        // Returns early in review mode so the marks set in bindQuestion stay in place.
        if (isReviewMode()) {
            return
        }
        // When true, only the options whose letter appears in the answer get mark 1, and every
        // selection is cleared.
        if (show) {
            setExplainVisible(true)
            val question = this.question
            val answer = question?.answer
            optionAdapter.items.forEach {
                val index = it.index
                if (answer.isNullOrEmpty() || index.isNullOrEmpty() || !answer.contains(index)) {
                    it.correct = null
                } else {
                    it.correct = 1
                }
                it.isSelected = false //移除已经选择状态
                optionAdapter.notifyDataSetChanged()
            }
        } else {
            setExplainVisible(false)
            optionAdapter.items.forEach {
                it.correct = null //清除对错标记
                it.isSelected = false //移除已经选择状态
            }
            optionAdapter.notifyDataSetChanged()
        }
        updateProgress()
    }

    fun setExplainVisible(visible: Boolean) {
        binding.tvAnswer.setVisible(visible)
        binding.tvTitleExplain.setVisible(visible)
        binding.layoutExplain.setVisible(visible)
    }

    private fun setupRecycler() {
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = optionAdapter
        }
    }

    /**
     * Selected letters are deduplicated, sorted and joined, so picks C then A give "AC". That
     * string must equal the stored answer exactly to count as correct.
     */
    fun collectAnswer(): Pair<String, Boolean> {
        val items = optionAdapter.items
        val choices = items.filter { it.isSelected }.map { it.index.orEmpty() }.toSet()
        val userAnswer = choices.sorted().joinToString(separator = "")
        val question = this.question
        val answer = question?.answer
        if (answer != null) {
            val correct = userAnswer == answer
            // Exam mode skips marking, so no right or wrong feedback appears before the answer is
            // saved.
            if (!isExamMode()) {
                items.forEach {
                    if (it.isSelected) {
                        val index = it.index.orEmpty()
                        if (index.isNotEmpty() && answer.contains(index)) {
                            it.correct = 1
                        } else {
                            it.correct = 2  //选错的选项
                        }
                    } else {
                        val index = it.index.orEmpty()
                        if (index.isNotEmpty() && answer.contains(index)) {
                            it.correct = 3  //漏选的正确答案
                        } else {
                            it.correct = null //普通选项
                        }
                    }
                }
                optionAdapter.notifyDataSetChanged()
            }
            logD("user answer:$userAnswer , correct answer:$answer")
            return userAnswer to correct
        }
        // With no stored answer, the options are left unmarked and the result is always false.
        return userAnswer to false
    }
}
