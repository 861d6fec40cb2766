/*
 * Shows the chapters of one subject as a list and keeps their answer counts current. On first view
 * setup, categories and their sections are read from the database on the IO dispatcher and wrapped
 * into ChapterEntity objects. Correct and incorrect counts from ExerciseViewModel are then merged
 * in before the list goes to the adapter. Each later onResume merges fresh counts into the same
 * objects, but only once the first load has finished. Tapping a chapter opens it and adds a
 * history record built from the session and the fragment's title.
 */
package com.ralratec.cfleda.ui.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralratec.cfleda.R
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.ui.cfld.data.ChapterEntityRecord
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel

import app.binding.FragmentChapterBinding

import com.ralratec.cfleda.utils.DateUtils
import ext.DensityUtils

import study.guide.ExerciseData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterFragment : BaseFragment() {

    /**
     * Lazy, so the arguments are read once on first use; null when the fragment has no arguments
     * at all.
     */
    private val subjectId: Int? by lazy { arguments?.getInt("subjectId") }
    private val title: String by lazy { arguments?.getString("title") ?: "" }

    private lateinit var binding: FragmentChapterBinding
    private val viewModel by viewModels<ExerciseViewModel>()
    /**
     * Stays false if the database is unavailable, so onResume then never refreshes.
     */
    private var isDataLoaded = false
    private val adapter = ChapterAdapter()

    companion object {
        // Values go into the arguments Bundle rather than fields so they survive the system
        // recreating the fragment.
        fun newInstance(title: String, subjectId: Int?): ChapterFragment {
            return ChapterFragment().apply {
                arguments = bundleOf(
                    "subjectId" to subjectId,
                    "title" to title,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentChapterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupItemClick()
    }

    private fun setupRecyclerView() {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10)))
            adapter.setStateViewLayout(requireContext(), R.layout.empty_layout_execise)

    }

    private fun setupItemClick() {
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    //点击章节：跳转并记录
    private fun onItemClick(position: Int) {
        // The position is used directly as an index into adapter.items, so it must match that list's
        // order.
        val item = adapter.items[position]
        Navigator.openChapter(requireContext(), item)
        recordChapter(item)
    }

    override fun loadData() {
        lifecycleScope.launch {
            //通过协程等待IO完成开始加载数据
            val db = DatabaseProvider.getDatabase() ?: return@launch

            val chapters = withContext(Dispatchers.IO) {
                //获取该科目下的章节分类列表
                val categoryDao = db.categoryDao()
                val categories = categoryDao.getCategories(3, subjectId)
                // One section query per category, all inside the same IO block.
                categories.map { category ->
                    val questionIds =
                        db.chapterDao().getQuestionIds(category.id)
                    ChapterEntity(
                        subjectId,
                        category.id,
                        category.name,
                        questionIds,
                    )
                }
            }

            // Counts are merged before the adapter receives the list, so the first render already
            // shows them.
            refreshCorrectRatio(chapters)
            adapter.submitList(chapters)
            //显示空数据页面
            adapter.isStateViewEnable = chapters.isEmpty()
            // Set only after the adapter holds the data, because onResume reads the list back from
            // the adapter.
            isDataLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        //每次返回就刷新界面正确率
        if (isDataLoaded) {
            // The counts are written into the existing ChapterEntity objects in place, and then
            // the adapter is told to redraw.
            lifecycleScope.launch {
                val list = adapter.items
                refreshCorrectRatio(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null or empty result leaves every count as it was. Otherwise each chapter takes the first
     * entry whose chapter_id matches its chapterId, or null counts if none match. For example,
     * with chapters 5 and 7 and data only for 5, chapter 7's counts become null.
     */
    private suspend fun refreshCorrectRatio(list: List<ChapterEntity>) {
                // 获取正确率数据
                val ratios = viewModel.getCorrectRatioSuspend(subjectId)
                // 合并数据
                    if (ratios != null && ratios.isNotEmpty()) {
                        list.forEach { chapter ->
                            val entity =
                                ratios.firstOrNull { chapter.chapterId == it.chapter_id }
                            chapter.correctCount = entity?.correct_count
                            chapter.incorrectCount = entity?.incorrect_count
                    }
                }
    }

    /**
     * The record name joins subject, sub-subject and title with dashes. A missing sub-subject is
     * interpolated as the text null, giving a name like Math-null-Algebra.
     */
    private fun recordChapter(item: ChapterEntity){
        //记录点击的练习
        val record = ChapterEntityRecord(
            "${UserSession.getSubjectName()}-${UserSession.getSubSubject()?.name}-${title}",
            DateUtils.formatMMDD(System.currentTimeMillis()),
            item.chapterId,
            UserSession.getSubSubject(),
            item
        )
        ExerciseData.addRecord(record)
    }


}
