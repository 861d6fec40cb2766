/*
 * Shows a centred feedback dialog where the user types a suggestion and submits it through
 * UserViewModel. The static show adds a fresh instance to the activity's fragment manager. onStart
 * sizes the window, and onViewCreated wires the back and submit buttons and starts observing the
 * view model. Submitting checks the trimmed text and calls addSuggest; the dialog closes only when
 * suggestResult emits, after a success toast.
 */
package com.ralratec.cfleda.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.binding.DialogMessageBoardBinding
import app.res.ResStyle
import app.res.StringRes
import com.ralratec.cfleda.viewmodel.UserViewModel
import ext.DensityUtils
import ext.click
import ext.showToast

/**
 * @ClassName MessageBoardDialog
 * @Description 留言板
 */
class MessageBoardDialog : DialogFragment() {
    /**
     * viewBinding
     */
    private lateinit var binding: DialogMessageBoardBinding

    /**
     * viewModel
     */
    private val viewModel by viewModels<UserViewModel>()

    companion object {

        /**
         * 显示留言板
         */
        fun show(
            activity: FragmentActivity
        ) {
            // Added through a transaction with the class simple name as tag, so each call adds
            // another instance under the same tag.
            val dialog = MessageBoardDialog()
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, MessageBoardDialog::class.java.simpleName)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ResStyle.DialogStyle)
    }

    // 设置 dialog 样式
    override fun onStart() {
        super.onStart()
        val widthPixels = resources.displayMetrics.widthPixels
        dialog?.let {
            it.window?.let { window ->
                val lp = window.attributes
                // Subtracts dpToPx(20) twice from the screen width, one margin per side; if it
                // returns 60, a 1080px screen gives 960px.
                lp.width = widthPixels - 2 * DensityUtils.dpToPx(20)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DialogMessageBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        observeViewModel()
    }

    /**
     * 设置对应事件监听
     */
    private fun initListeners() {

        binding.titleBar.setOnBackListener {
            onBackClicked()
        }

        // 提交事件
        binding.btnSure.click {
            onSureClicked(it)
        }
    }

    /**
     * 关闭对话框
     */
    private fun onBackClicked() {
        dismiss()
    }

    /**
     * 提交留言
     */
    private fun onSureClicked(view: View) {
        submitSuggestion()
    }

    /**
     * 监听viewModel
     */
    private fun observeViewModel() {
        // The fragment is the lifecycle owner here, and every emitted value counts as success,
        // since onSubmitSuccess ignores its argument.
        viewModel.suggestResult.observe(this) {
            onSubmitSuccess(it)
        }
    }

    private fun onSubmitSuccess(result: Any?) {
        showToast(StringRes.add_suggest_success)
        dismiss()
    }

    /**
     * 提交意见
     */
    fun submitSuggestion() {
        // Whitespace-only input trims to empty and gets a hint toast instead, so addSuggest never
        // receives blank content.
        val suggestion = binding.etSuggest.text.toString().trim()
        if (suggestion.isEmpty()) {
            showToast(StringRes.tip_suggest)
            return
        }
        // The dialog stays open here until suggestResult emits.
        viewModel.addSuggest(
            content = suggestion,
            contactType = 2
        )
    }
}
