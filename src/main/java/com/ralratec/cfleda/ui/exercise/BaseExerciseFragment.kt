package com.ralratec.cfleda.ui.exercise

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.ExamQuestionEntity
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel

/**
 * The answer screen of one question. The question and its chapter come from the arguments
 * "question" and "chapterEntity"; the host ExerciseActivity holds the mode (answers shown, exam).
 * The question is bound when the page first comes to the front.
 */
abstract class BaseExerciseFragment : BaseFragment() {
    private val viewModel by activityViewModels<ExerciseViewModel>()
    private val host get() = activity as? ExerciseActivity
    private var answered = false

    val question: Question? by lazy { arguments?.getParcelable("question") }
    val chapterEntity: ChapterEntity? by lazy { arguments?.getParcelable("chapterEntity") }
    val questionId: Int get() = question?.id ?: 0

    /** Shows the question on the views. */
    abstract fun bindQuestion()

    override fun loadData() {
        bindQuestion()
        // A question from the wrong-question collection: its entry, to take it out once answered right.
        if (chapterEntity?.isFromCollect == true) viewModel.isIncorrectQuestion(UserSession.getCategoryId(), questionId)
    }

    override fun isLazyLoadEnabled() = true

    fun isAnswered() = answered

    fun setAnswered(answered: Boolean) {
        this.answered = answered
    }

    /** Question mode: the answer and explanation are shown before any answer. */
    fun isShowAnswer() = host?.isShowAnswer == true

    fun isExamMode() = host?.isExamMode == true

    /** Going through a finished exam paper: the chapter holds the answers given. */
    fun isReviewMode() = !isExamMode() && chapterEntity?.exam != null

    /** Whether this is the page in front. */
    fun isCurrent() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun isFinalQuestion() = chapterEntity?.questionIds?.lastOrNull() == questionId

    /** Keeps an exam answer for the paper. */
    fun saveAnswer(answer: String, @Suppress("UNUSED_PARAMETER") isCorrect: Boolean) {
        host?.examAnswers?.add(ExamQuestionEntity(questionId, answer))
    }

    /** Sends the answer's result to the server's statistics and counts it for the result. */
    fun recordResult(isCorrect: Boolean) {
        viewModel.answerQuestion(UserSession.getCategoryId(), chapterEntity?.subjectId, chapterEntity?.chapterId, questionId, isCorrect)
        host?.countAnswer(questionId, isCorrect)
        // A wrong answer goes into the wrong-question collection (the server's and this device's).
        if (!isCorrect) {
            viewModel.putIncorrectQuestion(UserSession.getCategoryId(), questionId)
            UserSession.addWrongQuestion(questionId)
        } else if (chapterEntity?.isFromCollect == true) {
            viewModel.incorrectQuestion.value?.id?.let(viewModel::removeIncorrectQuestion)
        }
    }

    fun updateProgress() {
        host?.updateProgress()
    }
}
