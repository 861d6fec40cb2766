/*
 * Shows a paged news list with pull-to-refresh and load-more, asking ExerciseViewModel for one
 * page at a time and rendering each result from its newsItems LiveData. refresh and loadMore set
 * page and the shared isRefresh flag before each request. handleNewsResult reads that flag to
 * choose whether to finish the refresh or the load-more, and whether to replace or append items.
 * Load-more stays off until a successful page leaves fewer items shown than the reported total.
 */
package com.ralratec.cfleda.ui.news

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.NewsEntityWrapper
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import app.binding.ActivityNewsBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.DensityUtils

class NewsActivity : BaseActivity() {

    private val viewModel: ExerciseViewModel by viewModels()
    private val adapter: NewsAdapter = NewsAdapter()

    /**
     * Pages start at 1: refresh resets the number, loadMore advances it before requesting, and a
     * failed load-more steps it back.
     */
    private var page = 1
    /**
     * Records which kind of request is outstanding, so it must be set before getNewsList is called
     * and is read again when the result arrives.
     */
    private var isRefresh = true

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        initListeners()
        observeData()
        // This first load goes through the refresh listener, so it comes after initListeners and
        // observeData have wired the listener and the observer.
        binding.refreshLayout.autoRefresh()
    }


    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The empty layout appears only while isStateViewEnable is true, which handleNewsResult
        // sets for an empty first page.
        adapter.setStateViewLayout(this, R.layout.empty_layout_resource)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10)))
    }

    private fun initListeners() {
        binding.refreshLayout.setEnableRefresh(true)
        // Load-more starts off and is turned on only by a result whose total exceeds the shown
        // items.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        adapter.setOnItemClickListener(::onItemClick)
    }

    private fun onRefresh(layout: RefreshLayout) {
        refresh()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        loadMore()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {
        // The adapter parameter is ignored in favour of the field; an item that is missing or has
        // a null id opens nothing.
        val item = this.adapter.getItem(pos)
        item?.id?.let {
            Navigator.openNewsDetail(this@NewsActivity, it)
        }
    }

    private fun observeData() {
        viewModel.newsItems.observe(this, ::handleNewsResult)
    }

    private fun handleNewsResult(result: ApiResult<NewsEntityWrapper>) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // Results other than Success leave the list untouched; a failed load-more is asked for again
        // next time.
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // A success without data returns before the load-more switch is touched, so it
                // keeps its previous state.
                if (data == null) return
                // A missing total counts as 0, so the setEnableLoadMore(false) branch is taken whatever is shown.
                val total = data.total ?: 0
                if (isRefresh) {
                    // A null or empty first page enables the empty-state view, and a non-empty one
                    // disables it again.
                    adapter.isStateViewEnable = data.list.isNullOrEmpty()
                    adapter.submitList(data.list)
                } else {
                    // On load-more a null list appends nothing, and the count check below then
                    // runs against the unchanged item count.
                    data.list?.let(adapter::addAll)
                }
                // more pages remain only while fewer items than the total are shown
                if (total <= adapter.items.size) {
                    // With total 25, 20 shown items take the setEnableLoadMore(true) branch; 25 shown take this
                    // one.
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            }

            else -> if (!isRefresh) page--
        }
    }

    private fun refresh() {
        page = 1
        isRefresh = true
        viewModel.getNewsList(page)
    }

    private fun loadMore() {
        // Advanced before the request, so the first load-more after a refresh asks for page 2.
        this.page++
        isRefresh = false
        viewModel.getNewsList(page)
    }
}
