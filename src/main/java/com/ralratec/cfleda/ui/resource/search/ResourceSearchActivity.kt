/*
 * Lets the user search resources by keyword and keeps a list of past keywords. History is loaded
 * from UserSession at start and shown in a flexbox list. The search button, a tap on a history
 * item and the keyboard's search action all go through performSearch. The first valid search
 * creates a ResourceItemFragment and stores it in resourceFragment, and later searches reuse it
 * through search(). Each search also records the keyword with UserSession and redraws the list
 * from what it returns.
 */
package com.ralratec.cfleda.ui.resource.search

import adapter.ResourceHistoryAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.ActivityResourceSearchBinding
import app.res.ResourceId
import app.res.StringRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.ui.resource.ResourceItemFragment
import com.ralratec.cfleda.utils.UserSession
import ext.click
import ext.hide
import ext.hideKeyboard
import ext.show
import ext.showKeyboard
import ext.showToast

/**
 * 资源搜索页：展示搜索历史，并在内嵌的资源列表中按关键字搜索。
 */
class ResourceSearchActivity : BaseActivity() {
    lateinit var binding: ActivityResourceSearchBinding
    val adapter = ResourceHistoryAdapter()
    /**
     * Null until the first valid search; performSearch uses it to choose between building the
     * result fragment and reusing it.
     */
    var resourceFragment: ResourceItemFragment? = null

    private fun bindListeners() {
        binding.ivBack.click { onBackClick(it) }
        binding.btnSearch.click { onSearchClick(it) }
        adapter.setOnItemClickListener { adapter, view, position -> onHistoryItemClick(adapter, view, position) }
        binding.etContent.setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }
    }

    private fun onBackClick(view: android.view.View) {
        finish()
    }

    private fun onSearchClick(view: android.view.View) {
        performSearch()
    }

    private fun onHistoryItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: android.view.View,
        position: Int
    ) {
        // This reads the activity's adapter field, not the parameter of the same name; the picked
        // keyword is written into the input so performSearch reads it from there like typed text.
        val keyword = this.adapter.getItem(position)
        binding.etContent.setText(keyword)
        performSearch()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions return false, so the system handles them as usual.
        val handled = actionId == EditorInfo.IME_ACTION_SEARCH
        if (handled) {
            hideKeyboard(this)
            performSearch()
        }
        return handled
    }

    private fun initViews() {
        binding.recyclerViewHistory.layoutManager = FlexboxLayoutManager(this)
        binding.recyclerViewHistory.adapter = adapter

        updateHistory(UserSession.searchHistory)

        // Deferred by 100 ms so the keyboard request comes after the view is attached.
        binding.etContent.postDelayed({
            showKeyboard(this, binding.etContent)
        }, 100)
    }

    fun performSearch() {
        // Trimming makes input of only spaces count as empty, so "  " becomes "" and shows the
        // toast instead of searching.
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            showToast(StringRes.please_input_search_content)
            return
        }
        var fragment = resourceFragment
        if (fragment == null) {
            // The first keyword goes in as searchContent when the fragment is built; from then
            // on the same fragment gets new keywords through search(), and no second fragment is
            // ever created.
            val title = ResourceTitleEntity(searchContent = content)
            fragment = ResourceItemFragment.newInstance(title)
            supportFragmentManager.beginTransaction()
                .replace(ResourceId.container, fragment)
                .commit()
            resourceFragment = fragment
        } else {
            fragment.search(content)
        }
        // The list is redrawn from whatever addSearchHistory returns, so its order and any removal
        // of duplicates decide what is shown.
        updateHistory(UserSession.addSearchHistory(content))
    }

    fun updateHistory(history: List<String>) {
        // The history heading is shown only when there is at least one entry.
        if (history.isNotEmpty()) {
            binding.tvTitleHistory.show()
        } else {
            binding.tvTitleHistory.hide()
        }
        adapter.submitList(history)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initViews and bindListeners, since both touch its views.
        binding = ActivityResourceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        bindListeners()
    }
}
