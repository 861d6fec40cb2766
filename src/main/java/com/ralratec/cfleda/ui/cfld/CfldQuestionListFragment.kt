/*
 * Shows a two-level list: each category returned by `getCategories(2)` becomes a row, and each row
 * holds a nested list of its child chapters. Both `loadData` and event code 8 lead to
 * `refreshData`. It reads categories on the IO dispatcher and then binds a new
 * `CategoriesListAdapter` on the main thread. While binding a row, that adapter loads the row's
 * chapters and their question ids, then copies the correct and incorrect counts from the view
 * model onto each `ChapterEntity`. Only after that does `ChapterListAdapter` show each chapter's
 * progress. Tapping a chapter opens it and adds a record to `ExerciseData`.
 */
package com.ralratec.cfleda.ui.cfld

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.Page
import app.binding.CfldQuestionListChildItemBinding
import app.binding.FragmentQuestionListBinding
import app.binding.ItemCategoryBinding
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.database.Categories
import com.ralratec.cfleda.ui.cfld.data.ChapterEntityRecord
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import study.guide.ExerciseData
import com.ralratec.cfleda.utils.DateUtils
import ext.click

@Page
class CfldQuestionListFragment : BaseFragment() {
    private val viewModel: ExerciseViewModel by viewModels()

    private lateinit var binding: FragmentQuestionListBinding
    /**
     * Written inside the IO block and read only after `withContext` returns, so the main-thread
     * read sees the finished query result.
     */
    private var categoryList: List<Categories>? = null

    private fun refreshData() {
        lifecycleScope.launch {
            // When no database is available the coroutine ends, and whatever adapter is already
            // set stays on screen.
            val database = DatabaseProvider.getDatabase() ?: return@launch
            val categoryDao = database.categoryDao()
            withContext(Dispatchers.IO) {
                categoryList = categoryDao.getCategories(2)
            }
            // The non-null assertion depends on the assignment inside `withContext`, which always
            // finishes before this line.
            bindCategoryList(categoryList!!)
        }
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        when (event.code) {
            // Only code 8 reloads the list. Every other code gets just the base handling.
            8 -> refreshData()
        }
    }

    override fun loadData() {
        refreshData()
    }

    private fun bindCategoryList(categoryList: List<Categories>) {
        // Every refresh builds a new adapter, so each row rebinds and queries its chapters again.
        val adapter = CategoriesListAdapter(
            tabList = categoryList,
            fragment = this@CfldQuestionListFragment
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // The inflated root is not attached here because the fragment returns it and the framework
        // adds it to the container.
        binding = FragmentQuestionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private inner class CategoriesListAdapter(
        private val tabList: List<Categories>,
        private val fragment: Fragment
    ) : RecyclerView.Adapter<CategoriesListAdapter.CategoryViewHolder>() {

        inner class CategoryViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
            fun getBinding() = binding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = tabList[position]

            // A null id falls back to 0, and that value is used for both the chapter query and the
            // ratio lookup.
            val subjectId = category.id ?: 0

            holder.getBinding().nameTv.text = category.name

            // Each bind starts its own coroutine in the fragment's `lifecycleScope`. Scrolling a
            // row back into view therefore repeats the queries, and all of this work is cancelled
            // once that lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                val database = DatabaseProvider.getDatabase() ?: return@launch
                val categoryDao = database.categoryDao()
                var chapterList: List<ChapterEntity>? = null
                withContext(Dispatchers.IO) {
                    // Makes one `getQuestionIds` call per child chapter, all inside the same IO
                    // block.
                    val categories = categoryDao.getCategories(3, subjectId)
                    chapterList = categories.map { child ->
                        val questionIds = database.chapterDao().getQuestionIds(child.id)
                        ChapterEntity(subjectId, child.id, child.name, questionIds)
                    }
                }
                // Counts must be copied onto the entities before the chapter adapter reads them in
                // `onBindViewHolder`.
                refreshCorrectRatio(subjectId, chapterList!!)
                // A holder bound to another row in the meantime keeps that row's list.
                if (holder.bindingAdapterPosition != position) return@launch

                val chapterRecycler = holder.getBinding().chapterRecycler
                val adapter = ChapterListAdapter(chapterList!!)
                chapterRecycler.layoutManager = LinearLayoutManager(chapterRecycler.context)
                chapterRecycler.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = tabList.size

        // Copies the stored correct/incorrect counts of each chapter onto the entities
        private suspend fun refreshCorrectRatio(
            subjectId: Int,
            chapterEntityList: List<ChapterEntity>
        ) {
            // If the result is null or empty, the counts on every entity stay as they were. The
            // chapter rows then fall back to the answered count from `UserSession`.
            val chapterRatioList = viewModel.getCorrectRatioSuspend(subjectId)

            if (!chapterRatioList.isNullOrEmpty()) {
                for (chapterEntity in chapterEntityList) {
                    // A chapter with no matching `chapter_id` has both counts set to null, which
                    // removes any values it held before.
                    val chapterRatio = chapterRatioList.firstOrNull { ratio ->
                        chapterEntity.chapterId == ratio.chapter_id
                    }
                    chapterEntity.correctCount = chapterRatio?.correct_count
                    chapterEntity.incorrectCount = chapterRatio?.incorrect_count
                }
            }
        }
    }

    private inner class ChapterListAdapter(private val chapterEntityList: List<ChapterEntity>) :
        RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder>() {

        inner class ChapterViewHolder(private val binding: CfldQuestionListChildItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun getBinding() = binding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            val binding = CfldQuestionListChildItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChapterViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            val chapterEntity = chapterEntityList[position]
            holder.getBinding().zhangjieTv.text = chapterEntity.name

            // A null `questionIds` list is shown as a total of 0.
            val questionCount = chapterEntity.questionIds?.size ?: 0
            val correctNum = chapterEntity.correctCount
            val mistakeNum = chapterEntity.incorrectCount

            var correctRate = 0
            // This value is used only when either count is null.
            var doQuestionCount =
                chapterEntity.chapterId?.let { UserSession.getAnsweredCount(it) }
                    ?: 0

            if (correctNum != null && mistakeNum != null) {
                // Example: 3 correct and 1 mistake gives 300 / 4 = 75. If both counts are 0, the
                // float division gives NaN, and `toInt()` turns that into 0.
                correctRate = (correctNum.toFloat() * 100 / (correctNum + mistakeNum)).toInt()
                // When both counts are present, the answered figure is their sum, which replaces
                // the `UserSession` count.
                doQuestionCount = (correctNum + mistakeNum)
            }

            // For the example above with 10 question ids, the text reads "4/10" followed by a 75%
            // correct rate.
            holder.getBinding().infoTv.text = "${doQuestionCount}/${questionCount} 正确率${correctRate}%"

            holder.getBinding().mianLayout.click {
                // The chapter opens first, and then the visit is recorded with the current time
                // formatted by `formatMMDD`.
                Navigator.openChapter(
                    holder.getBinding().mianLayout.context,
                    chapterEntity
                )

                // The title joins the subject name and the sub-subject name with a dash. A null
                // sub-subject appears as the text "null".
                val chapterEntityRecord = ChapterEntityRecord(
                    "${UserSession.getSubjectName()}" +
                            "-${UserSession.getSubSubject()?.name}",
                    DateUtils.formatMMDD(System.currentTimeMillis()),
                    chapterEntity.chapterId,
                    UserSession.getSubSubject(),
                    chapterEntity
                )
                ExerciseData.addRecord(chapterEntityRecord)
            }
        }

        override fun getItemCount(): Int = chapterEntityList.size
    }
}
