package com.ralratec.cfleda.ui.exercise

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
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
import com.ralratec.cfleda.utils.QuestionTypeUtils
import com.ralratec.cfleda.utils.RichTextBuilder
import com.ralratec.cfleda.utils.TextStyleSpan
import com.ralratec.cfleda.utils.UserSession
import databinding.TextExerciseBinding
import ext.ClickUtils
import ext.DensityUtils
import ext.focusAndShowKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.StringRes

@ExerciseScreen
class TextExerciseFragment : BaseExerciseFragment() {

    companion object {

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
    private lateinit var binding: TextExerciseBinding


    // ===== 事件处理 =====
    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        // 显示回答情况
        if (event.code == 2) {
            // Event data that is not a Boolean is treated as false, so the explanation is hidden
            // and input re-enabled.
            setExplainVisible(event.data as? Boolean ?: false)
            setSubmitting(false)
        }
        // 提交答案
        if (event.code == 4) {

            // Skip the submit event if this question already has an answer or this fragment is not
            // resumed, so a single event is not saved twice.
            if (isAnswerSubmitted()) return
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
            // 设置提交状态
            setSubmitting(true)
            //提交答案
            lifecycleScope.launch(Dispatchers.Main) {
                val database = DatabaseProvider.database() ?: return@launch
                val answerDao = database.textExerciseAnswerDao()
                // Surrounding whitespace is stripped; blank input is saved as an empty answer.
                val content = binding.etInput.text.toString().trim()
                answerDao.insert(TextExerciseAnswer(questionId(), content))
            }

            if (isFinalQuestion()) {
                (requireActivity() as? ExerciseActivity)?.showResult()
            } else {
                setExplainVisible(true)
            }

            UserSession.record(questionId())
        }
    }


    override fun onViewCreated() {
        super.onViewCreated()
        binding.etInput.postDelayed({ focusAndShowKeyboard(binding.etInput) }, 100)
    }

    override fun setQuestionData() {
        val question = currentQuestion() ?: return

        //题目
        val questionTypeText = SpannableString(getString(QuestionTypeUtils.titleRes(question.type)))
        // The style spans the whole label; EXCLUSIVE_EXCLUSIVE keeps text added at either edge
        // unstyled.
        questionTypeText.setSpan(
            TextStyleSpan(
                sizePx = DensityUtils.dpToPx(12),
                textColor = 0xFFB1CBB8.toInt(),
                bgColor = Color.WHITE
            ),
            0, questionTypeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.layoutQuestion.setData(RichTextBuilder.buildQuestionSpans(requireContext(), question.question.orEmpty(), questionTypeText))

        //解析
        binding.layoutExplain.setData(RichTextBuilder.buildQuestionSpans(requireContext(), question.explain.orEmpty()))
        // Also applies the input lock, so a question whose explanation is shown opens read-only.
        setExplainVisible(shouldShowExplain())
        //答案
        lifecycleScope.launch(Dispatchers.Main) {
            val database = DatabaseProvider.database() ?: return@launch
            val answerDao = database.textExerciseAnswerDao()
            val answerEntity = answerDao.getAnswer(questionId())
            // With no saved answer the field is left as it is.
            if (answerEntity != null) {
                binding.etInput.setText(answerEntity.answer)
                // Puts the cursor after the restored text instead of at the start.
                binding.etInput.setSelection(binding.etInput.text.length)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = TextExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Showing the explanation locks the answer: the field is disabled and its hint cleared. Hiding
     * it makes the field editable again.
     */
    fun setExplainVisible(visible: Boolean) {
        if (visible) {
            ClickUtils.show(binding.tvTitleExplain)
            ClickUtils.show(binding.layoutExplain)
            binding.etInput.isEnabled = false
            binding.etInput.setHint("")
        } else {
            ClickUtils.hide(binding.tvTitleExplain)
            ClickUtils.hide(binding.layoutExplain)
            binding.etInput.isEnabled = true
            binding.etInput.setHint(StringRes.please_input)
        }
        // Progress is refreshed on every change, including the initial call from setQuestionData.
        updateProgress()
    }
}
