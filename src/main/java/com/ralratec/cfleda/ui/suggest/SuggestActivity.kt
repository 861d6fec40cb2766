/*
 * Hosts the feedback screen in one container and chooses between a publish form and a list of
 * earlier suggestions. When isPublish is true, the publish icon is hidden and a
 * PublishSuggestFragment goes straight into the container. Otherwise the activity asks
 * UserViewModel to load the list. The observed suggestList then feeds handleListResult, which
 * swaps in the form or the list and toggles the icon to match. Event code 5 runs the same load, so
 * the refresh reaches the container through that observer.
 */
package com.ralratec.cfleda.ui.suggest

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import annotations.Page
import app.binding.ActivitySuggestBinding
import app.res.ResourceId
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.UserViewModel
import ext.click
import ext.hide
import ext.show

@Page
class SuggestActivity : BaseActivity() {
    /**
     * 是否是直接发布意见(默认是查看意见列表)
     */
    var isPublish: Boolean = false

    private lateinit var binding: ActivitySuggestBinding
    private val userViewModel: UserViewModel by viewModels()
    val publishIcon: View by lazy { findPublishIcon() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before setupPublishClick. The lazy publishIcon reads
        // binding.titleBar, and reading a lateinit property before it is assigned throws.
        binding = ActivitySuggestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPlaceholder()
        setupPublishClick()
        initContent()
        observeList()
    }

    private fun initPlaceholder() {
    }

    private fun setupPublishClick() {
        publishIcon.click {
            Navigator.toSuggest(this, true)
        }
    }

    private fun findPublishIcon(): View {
        return binding.titleBar.findViewById(ResourceId.iv_publish_suggest)
    }

    fun initContent() {
        // isPublish is read only here, once per onCreate, so it must already hold its final value
        // when onCreate runs.
        if (isPublish) {
            publishIcon.hide()
            supportFragmentManager.beginTransaction().add(ResourceId.container, PublishSuggestFragment()).commit()
        } else {
            userViewModel.loadSuggestList()
        }
    }

    private fun observeList() {
        userViewModel.suggestList.observe(this, Observer { handleListResult(it) })
    }

    private fun handleListResult(list: List<SuggestEntity>?) {
        // A null or empty list shows the form with the icon hidden. A list of three entries shows
        // a SuggestListFragment with three rows and the icon shown.
        val fragment: BaseFragment = if (list.isNullOrEmpty()) {
            publishIcon.hide()
            PublishSuggestFragment()
        } else {
            publishIcon.show()
            SuggestListFragment.newInstance(list)
        }
        supportFragmentManager.beginTransaction().replace(ResourceId.container, fragment).commit()
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        // This reload runs whatever isPublish is, so the observer may replace the publish form
        // with the list.
        when (event.code) {
            // 收到该事件时重新加载意见列表
            5 -> userViewModel.loadSuggestList()
        }
    }
}
