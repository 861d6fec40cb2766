/*
 * Shows a paged list of collected wrong questions loaded through ExerciseViewModel. The refresh
 * layout's callbacks call reloadFirstPage or loadNextPage. Each sets page and isRefresh, then asks
 * the view model for that page. Results come back through the wrongQuestionCollect LiveData into
 * handleResult. There, isRefresh decides whether the adapter's list is replaced or extended.
 * Tapping a row opens a chapter built from that row's question id.
 */
package com.ralratec.cfleda.ui.collect

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WrongQuestionCollectBinding
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.DensityUtils

/**
 * 错题收藏
 * */
class WrongQuestionCollectActivity : BaseActivity() {

    lateinit var binding: WrongQuestionCollectBinding

    private val viewModel: ExerciseViewModel by viewModels()

    val adapter = WrongQuestionCollectAdapter()

    /**
     * Starts at 1 and loadNextPage increments before loading, so the first next-page request asks
     * for page 2.
     */
    var page = 1
    var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WrongQuestionCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        setupListeners()
        observeViewModel()

        binding.refreshLayout.autoRefresh()
    }


    private fun setupListeners() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        // The refresh listener restarts paging from page 1, and the load-more one asks for the
        // following page.
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Rows with a null question_id do nothing; otherwise the chapter gets a
                // one-element id list with isFromCollect set.
                it.question_id?.let { questionId ->
                    Navigator.openChapter(
                        this,
                        ChapterEntity(
                            questionIds = listOf(questionId),
                            isFromCollect = true
                        )
                    )
                }
            }
        }

    }


    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setStateViewLayout(this, R.layout.empty_layout_execise)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dpToPx(10)
            )
        )
    }

    private fun observeViewModel() {

        viewModel.wrongQuestionCollect.observe(this) {
            handleResult(it)
        }

    }

    private fun handleResult(result: ApiResult<WrongQuestionCollectWrapper>) {

        // Reads the flag set by whichever load call ran last, so both load methods must set it
        // before calling viewModel.getWrongQuestionCollectList.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }


        // Non-success results and a null payload return here, after the branch above, so the
        // adapter keeps its current items; a failed next page is asked for again next time.
        if (result !is ApiResult.Success) {
            if (!isRefresh) page--
            return
        }
        val data = result.data ?: return

        val total = data.total ?: 0

        if (isRefresh) {
            // A refresh replaces the whole list; the empty state is enabled when the new list is null or
            // empty.
            adapter.isStateViewEnable = data.list.isNullOrEmpty()
            adapter.submitList(data.list)
        } else {
            // A null list on a later page adds nothing.
            if (data.list != null) adapter.addAll(data.list)
        }

        // For example, a total of 25 with 20 items held enables load-more; with all 25 held it
        // disables it. A missing total counts as 0, so it disables it.
        if (total > adapter.items.size) {
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }


    fun loadNextPage() {
        page++
        isRefresh = false
        viewModel.getWrongQuestionCollectList(page)
    }


    fun reloadFirstPage() {
        page = 1
        isRefresh = true
        viewModel.getWrongQuestionCollectList(page)
    }
}
