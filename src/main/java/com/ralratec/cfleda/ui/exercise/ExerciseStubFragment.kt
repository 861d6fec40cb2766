/*
 * Hosts one exercise question and hands it to a child fragment chosen by the question's type. The
 * question id and chapter come from the arguments. The question is loaded from the database off
 * the main thread, and the matching child fragment is then placed into this fragment's container.
 * The placement depends on the view that onCreateView inflates, so the load only starts in
 * onViewCreated. If there is no database or no matching row, the coroutine just returns and the
 * container stays empty.
 */
package com.ralratec.cfleda.ui.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentExerciseStubBinding
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.utils.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.R

class ExerciseStubFragment : BaseFragment() {
    companion object {
        /**
         * Either argument may be null; bundleOf stores the null entries as they are.
         */
        fun newInstance(
            questionId: Int?,
            chapterEntity: ChapterEntity?
        ): ExerciseStubFragment {
            return ExerciseStubFragment().apply {
                arguments = bundleOf(
                    "questionId" to questionId,
                    "chapterEntity" to chapterEntity
                )
            }
        }
    }

    private lateinit var binding: FragmentExerciseStubBinding
    private val chapterEntity: ChapterEntity? by lazy {
        arguments?.getParcelable<ChapterEntity>("chapterEntity")
    }
    /**
     * Bundle.getInt yields 0 when the key is missing or holds null, so a null questionId looks up
     * id 0.
     */
    private val questionId: Int by lazy { arguments?.getInt("questionId") ?: 0 }
    private var question: Question? = null
    override fun loadData() {
    }

    private fun loadQuestion() {
        // lifecycleScope is cancelled when the fragment is destroyed, so the lookup and the
        // transaction are dropped along with it.
        lifecycleScope.launch {
            val database = DatabaseProvider.getDatabase()
            if (database == null) return@launch

            // The query runs on the IO dispatcher, and execution comes back to the main thread for
            // the fragment transaction below.
            val question = withContext(Dispatchers.IO) {
                database.questionDao().getQuestionById(questionId)
            }
            if (question == null) return@launch
            // The qualifier is needed because the local val of the same name shadows the field.
            this@ExerciseStubFragment.question = question
            // 根据 type 在主线程里做 “fragmentManager.beginTransaction” 切换到对应的Fragment
            // Types 1 and 3 share the single-choice screen, type 2 uses the multi-choice screen,
            // and any other value falls back to the text screen.
            val fragment = when (question.type) {
                1, 3 -> {
                    SingleChoiceExerciseFragment.newInstance(question, chapterEntity)
                }

                2 -> {
                    MultiChoiceExerciseFragment.newInstance(question, chapterEntity)
                }

                else -> {
                    TextExerciseFragment.newInstance(question, chapterEntity)
                }
            }
            // Using the child manager ties the exercise fragment to this host, and replace swaps
            // out any earlier child instead of stacking another one.
            childFragmentManager.beginTransaction()
                .replace(R.id.container_exercise, fragment)
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //从database查询当前question，再根据type切换Fragment
        loadQuestion()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentExerciseStubBinding.inflate(inflater, container, false)
        return binding.root
    }
}
