/*
 * Shows a paged list of collected wrong questions loaded through ExerciseViewModel. The refresh
 * layout's callbacks call reloadFirstPage or loadNextPage. Each sets page and isRefresh, then asks
 * the view model for that page. Results come back through the newsItems LiveData into
 * handleResult. There, isRefresh decides whether the adapter's list is replaced or extended.
 * Tapping a row opens a chapter built from that row's question id.
 */
package com.ralratec.cfleda.ui.collect

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WrongQuestionCollectBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import util.DensityUtils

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

        binding.refreshLayout.p()
    }


    private fun setupListeners() {
        binding.refreshLayout.I(true)
        binding.refreshLayout.H(false)
        // The lambda passed to L restarts paging from page 1, and the one passed to K asks for the
        // following page.
        binding.refreshLayout.L {
            reloadFirstPage()
        }

        binding.refreshLayout.K {
            loadNextPage()
        }

        adapter.n0 { _, _, position ->
            adapter.V(position)?.let {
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
        binding.recyclerView.j(
            SpaceItemDecoration(
                DensityUtils.dp2px(10)
            )
        )
    }

    private fun observeViewModel() {

        viewModel.newsItems.observe(this) {
            handleResult(it)
        }

    }

    private fun handleResult(it: ApiResult<*>) {

        // Reads the flag set by whichever load call ran last, so both load methods must set it
        // before calling viewModel.loadPage.
        if (isRefresh) {
            binding.refreshLayout.w()
        } else {
            binding.refreshLayout.r()
        }


        // Non-success results and a null payload return here, after the branch above, so the
        // adapter keeps its current items.
        if (it !is ApiResult.Success<*>) return
        val data = it.data as WrongQuestionCollectWrapper? ?: return

        val total = data.total ?: 0

        if (isRefresh) {
            // A refresh replaces the whole list; p0 receives true when the new list is null or
            // empty.
            adapter.p0(data.list.isNullOrEmpty())
            adapter.s0(data.list)
        } else {
            // A null list on a later page adds nothing.
            if (data.list != null) adapter.M(data.list)
        }

        // For example, a total of 25 with 20 items held passes true to H; with all 25 held it
        // passes false. A missing total counts as 0, so it passes false.
        if (total > adapter.Y().size) {
            binding.refreshLayout.H(true)
        } else {
            binding.refreshLayout.H(false)
        }
    }


    fun loadNextPage() {
        page++
        isRefresh = false
        viewModel.loadPage(page)
    }


    fun reloadFirstPage() {
        page = 1
        isRefresh = true
        viewModel.loadPage(page)
    }
}
