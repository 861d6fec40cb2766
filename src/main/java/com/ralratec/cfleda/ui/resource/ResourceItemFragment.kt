/*
 * Shows one category's resources in a pull-to-refresh list, paged through a fragment-scoped
 * ExerciseViewModel. loadData wires the RecyclerView, click listeners and observers, then requests
 * page one. Refresh and load-more both call getResourceList with the current page. Before each
 * call the isRefresh flag is set, and handleResourceResult uses it to decide whether to replace or
 * append rows and which indicator to finish. A delete only sends a request, and the row is removed
 * when deleteResult reports its id.
 */
package com.ralratec.cfleda.ui.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.ResourceEntityWrapper
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import app.binding.ResourceItemBinding
import ext.DensityUtils

class ResourceItemFragment : BaseFragment() {

    private val viewModel by viewModels<ExerciseViewModel>()
    /**
     * Read lazily from the "entity" argument that newInstance stores, so it is null when the
     * fragment was created without arguments.
     */
    val entity: ResourceTitleEntity? by lazy { arguments?.getParcelable<ResourceTitleEntity>("entity") }
    private val categoryId: Int? by lazy { entity?.category_id }
    private val adapter = ResourceAdapter()
    private var currentPage = 1
    /**
     * This is read when a result arrives, not when the request is sent, so it always reflects the
     * most recent refresh or load-more call.
     */
    private var isRefresh = true
    private var searchContent: String? = null

    lateinit var binding: ResourceItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SmartRefreshLayout {
        binding = ResourceItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadData() {
        initRecyclerView()
        initEvents()
        observeData()
        loadFirstPage()
    }

    private fun initEvents() {
        binding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled, and handleResourceResult turns it on only after a page shows
        // that the server holds more items.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        adapter.setStateViewLayout(requireContext(), R.layout.empty_layout_resource)
        adapter.addOnItemChildClickListener(R.id.iv_delete) { _, _, position ->
            val resource = adapter.getItem(position)
            resource?.id?.let { viewModel.deleteResource(it) }
        }
        adapter.addOnItemChildClickListener(R.id.layout_content) { _, _, position ->
            val resource = adapter.getItem(position)
            Navigator.openPdf(requireContext(), resource?.title, resource?.url)
        }
    }

    private fun initRecyclerView() {
        // This must run before loadFirstPage, because refreshData sends searchContent with the
        // request.
        searchContent = entity?.searchContent

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ResourceItemFragment.adapter
            addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10)))
        }
    }

    private fun observeData() {
        viewModel.resources.observe(this) {
            handleResourceResult(it)
        }
        viewModel.deleteResult.observe(this) { id ->
            val index = adapter.items.indexOfFirst { it.id == id }
            if (index != -1) adapter.removeAt(index)
        }
    }

    private fun loadFirstPage() {
        // Pull-to-refresh is turned off while showing search results
        if (!searchContent.isNullOrEmpty()) {
            binding.refreshLayout.setEnableRefresh(false)
            refreshData()
        } else refreshData()
    }

    private fun refreshData() {
        currentPage = 1
        isRefresh = true
        viewModel.getResourceList(entity?.category_id, currentPage, entity?.isOwner ?: false, searchContent)
    }

    private fun loadMoreData() {
        // For example, after page 1 has loaded, load-more requests page 2.
        currentPage++
        isRefresh = false
        viewModel.getResourceList(entity?.category_id, currentPage, entity?.isOwner ?: false, searchContent)
    }

    private fun handleResourceResult(result: ApiResult<ResourceEntityWrapper>) {
        // The indicator is finished before the result is checked, so it also stops for results
        // that are not Success.
        if (isRefresh) binding.refreshLayout.finishRefresh()
        else binding.refreshLayout.finishLoadMore()

        when (result) {
            is ApiResult.Success -> {
                // Null data returns here with the rows and the load-more state left unchanged.
                val data = result.data ?: return
                val total = data.total ?: 0
                if (isRefresh) {
                    adapter.isStateViewEnable = data.list.isNullOrEmpty()
                    adapter.submitList(data.list)
                } else {
                    data.list?.let { adapter.addAll(it) }
                }
                // No more pages once every item reported by the server is shown
                if (total <= adapter.items.size)
                    binding.refreshLayout.setEnableLoadMore(false)
                else binding.refreshLayout.setEnableLoadMore(true)
            }

            else -> if (!isRefresh) currentPage--
        }
    }

    fun search(content: String) {
        // Starts again from page 1 with the new query, replacing the rows currently shown.
        this.searchContent = content
        loadFirstPage()
    }

    companion object {
        fun newInstance(entity: ResourceTitleEntity?): ResourceItemFragment {
            val fragment = ResourceItemFragment()
            fragment.arguments = bundleOf("entity" to entity)
            return fragment
        }
    }
}
