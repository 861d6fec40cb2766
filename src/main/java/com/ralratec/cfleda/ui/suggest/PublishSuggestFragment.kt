/*
 * Collects feedback text and submits it through UserViewModel. onCreateContentView must create the
 * binding before loadData wires the submit button and the result observer. suggest validates the
 * input before calling addSuggest. When suggestResult emits, the observer shows a success toast,
 * posts an app event and finishes the host activity.
 */
package com.ralratec.cfleda.ui.suggest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.utils.AppEvents
import com.ralratec.cfleda.viewmodel.UserViewModel
import app.binding.PublishSuggestBinding
import ext.ToastUtils
import ext.setThrottleClick
import res.R

/**
 * 建议反馈
 */
class PublishSuggestFragment : BaseFragment() {

  private lateinit var binding: PublishSuggestBinding
  private val userViewModel: UserViewModel by viewModels()

  override fun loadData() {
    initListener()
    initData()
  }

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): NestedScrollView {
    binding = PublishSuggestBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun initListener() {
    binding.btnSure.setThrottleClick {
      suggest()
    }
  }

  private fun initData() {
    userViewModel.suggestResult.observe(this, Observer {
      // 发布成功的结果
      ToastUtils.showToast(R.string.publish_suggest_success)
      AppEvents.post(Event(5))
      requireActivity().finish()
    })
  }

  fun suggest() {
    // Trimming makes whitespace-only input count as empty. For example, "   " becomes "", which
    // shows the input prompt and sends nothing.
    val content = binding.suggestEdit.text.toString().trim()
    if (content.isEmpty()) {
      ToastUtils.showToast(R.string.input_suggest)
      return
    }
    userViewModel.addSuggest(content, 1)
  }
  
}
