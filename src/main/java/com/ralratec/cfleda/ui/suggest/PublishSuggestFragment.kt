/*
 * Collects feedback text and submits it through UserViewModel. onCreateView must create the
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
import com.ralratec.cfleda.utils.EventBusUtils
import com.ralratec.cfleda.viewmodel.UserViewModel
import app.binding.PublishSuggestBinding
import ext.click
import ext.showToast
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

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): NestedScrollView {
    binding = PublishSuggestBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun initListener() {
    binding.btnSure.click {
      suggest()
    }
  }

  private fun initData() {
    userViewModel.suggestResult.observe(this, Observer {
      // 发布成功的结果
      showToast(R.string.publish_suggest_success)
      EventBusUtils.post(Event(5))
      requireActivity().finish()
    })
  }

  fun suggest() {
    // Trimming makes whitespace-only input count as empty. For example, "   " becomes "", which
    // shows the input prompt and sends nothing.
    val content = binding.suggestEdit.text.toString().trim()
    if (content.isEmpty()) {
      showToast(R.string.input_suggest)
      return
    }
    userViewModel.addSuggest(content, 1)
  }
  
}
