/*
 * Shows one free-text question: a title prefixed with a styled type label, an explanation, and an
 * input field refilled from the database's saved answer. It reacts to base-class events: code 2
 * sets the explanation's visibility and clears the answered flag, and code 4 submits once, saving
 * the trimmed input, then either asking the activity to show results or revealing the explanation,
 * and recording the question in UserSession. setExplainVisible switches the input between editable
 * and locked and refreshes progress. The binding is assigned in onCreateView, so any code that
 * touches it must run after that.
 */
package com.ralratec.cfleda.ui.exercise

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import annotations.ExerciseScreen
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.entity.database.TextExerciseAnswer
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.ExerciseTextParser
import com.ralratec.cfleda.utils.QuestionTypeHelper
import com.ralratec.cfleda.utils.TextStyleSpan
import com.ralratec.cfleda.utils.UserSession
import app.binding.FragmentExerciserTextBinding
import ext.DensityUtils
import ext.hide
import ext.show
import ext.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.StringRes

@ExerciseScreen
class TextExerciseFragment : BaseExerciseFragment() {

    companion object {

        /**
         * Both values may be null and are stored under the keys "question" and "chapterEntity".
         */
        fun newInstance(question: Question?, chapterEntity: ChapterEntity?): TextExerciseFragment {
            return TextExerciseFragment().apply {
                arguments = bundleOf(
                    "question" to question,
                    "chapterEntity" to chapterEntity
                )
            }
        }

    }


    // ===== View Binding =====
    private lateinit var binding: FragmentExerciserTextBinding


    // ===== 事件处理 =====
    override fun handleEvent(event: Event) {
        // The base class handles the event first; the checks below then act only on codes 2 and 4.
        super.handleEvent(event)
        // 显示回答情况
        if (event.code == 2) {
            // Missing or non-Boolean data counts as false and hides the explanation. Clearing the
            // answered flag lets a later code 4 submit again.
            setExplainVisible(event.data as? Boolean ?: false)
            setAnswered(false)
        }
        // 提交答案
        if (event.code == 4) {

            // Together, these guards ensure a submission happens at most once per answered cycle
            // and only while the fragment is resumed.
            if (isAnswered()) return
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            // 设置提交状态
            setAnswered(true)
            //提交答案
            lifecycleScope.launch(Dispatchers.Main) {
                // The save is dispatched to run later, so the navigation below happens first. If
                // the database is null, nothing is saved, but the question still counts as
                // answered.
                val database = DatabaseProvider.getDatabase() ?: return@launch
                val answerDao = database.textExerciseAnswerDao()
                val content = binding.etInput.text.toString().trim()
                answerDao.insert(TextExerciseAnswer(questionId, content))
            }

            if (isFinalQuestion()) {
                (requireActivity() as? ExerciseActivity)?.showResult()
            } else {
                setExplainVisible(true)
            }

            // This runs whether or not the save above has finished or happened at all.
            UserSession.recordAnswered(questionId)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard request is posted on the input view and runs 100 ms later, after this call
        // returns.
        binding.etInput.postDelayed({ showKeyboard(requireContext(), binding.etInput) }, 100)
    }

    override fun bindQuestion() {
        // With no question, nothing is bound and the explanation's visibility is left untouched.
        val question = question ?: return

        //题目
        val questionTypeText = SpannableString(getString(QuestionTypeHelper.getTypeNameRes(question.type)))
        // The span covers the whole type label: 12dp text, a fixed colour and a white background.
        // The parser then puts the label in front of the question text.
        questionTypeText.setSpan(
            TextStyleSpan(
                sizePx = DensityUtils.dpToPx(12),
                textColor = 0xFFB1CBB8.toInt(),
                bgColor = Color.WHITE
            ),
            0, questionTypeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.layoutTitle.setData(ExerciseTextParser.parse(requireContext(), question.question.orEmpty(), questionTypeText))

        //解析
        binding.layoutExplain.setData(ExerciseTextParser.parse(requireContext(), question.explain.orEmpty()))
        // The explanation starts visible only if isShowAnswer is true. This call also refreshes
        // progress on first bind.
        setExplainVisible(isShowAnswer())
        //答案
        lifecycleScope.launch(Dispatchers.Main) {
            val database = DatabaseProvider.getDatabase() ?: return@launch
            val answerDao = database.textExerciseAnswerDao()
            val answerEntity = answerDao.getAnswer(questionId)
            // If no answer is saved, the field keeps its current text. Otherwise the saved text is
            // restored and the cursor is moved to its end.
            if (answerEntity != null) {
                binding.etInput.setText(answerEntity.answer)
                binding.etInput.setSelection(binding.etInput.text.length)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // This must run before bindQuestion or any event touches binding, since the field is
        // lateinit.
        binding = FragmentExerciserTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When shown, the input is locked and its hint cleared so the answer reads as final. When
     * hidden, the input is editable again and shows the prompt hint.
     */
    fun setExplainVisible(visible: Boolean) {
        if (visible) {
            binding.tvTitleExplain.show()
            binding.layoutExplain.show()
            binding.etInput.isEnabled = false
            binding.etInput.setHint("")
        } else {
            binding.tvTitleExplain.hide()
            binding.layoutExplain.hide()
            binding.etInput.isEnabled = true
            binding.etInput.setHint(StringRes.please_input)
        }
        // Progress is refreshed on every change, including the initial call from bindQuestion.
        updateProgress()
    }
}
