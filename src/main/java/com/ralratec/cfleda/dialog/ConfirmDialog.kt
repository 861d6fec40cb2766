package com.ralratec.cfleda.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import databinding.DialogConfirmBinding
import ext.dp
import ext.hide
import ext.setThrottleClick
import ext.setVisible
import res.ResString
import app.res.ResStyle

/**
 * 通用确认提示弹窗，提供标题、内容、确认/取消按钮。
 */
class ConfirmDialog : DialogFragment() {

    /**
     * Keys match the bundle built in show; lazy reads each value once per instance.
     */
    val titleText by lazy { readTitle() }
    val contentText by lazy { readContent() }
    val sureText by lazy { readSureText() }
    val cancelHidden by lazy { readHideCancel() }

    private lateinit var binding: DialogConfirmBinding
    /**
     * The callback lives only in this field; the bundle carries just the texts and the flag.
     */
    private var sureCallback: (() -> Unit)? = null

    private fun setSureCallback(callback: (() -> Unit)?) {
        sureCallback = callback
    }

    /**
     * A missing or null title becomes an empty string, which later hides the title view.
     */
    private fun readTitle(): String = m()?.getString("title").orEmpty()

    private fun readContent(): String = m()?.getString("content").orEmpty()

    /**
     * A null sureBtnText is stored as null in the bundle, so the button falls back to
     * ResString.yes.
     */
    private fun readSureText(): String = m()?.getString("sureBtnText") ?: N(ResString.yes)

    private fun readHideCancel(): Boolean = m()?.getBoolean("isHideCancelBtn") ?: false

    companion object {
        fun show(
            activity: FragmentActivity,
            title: String? = null,
            content: String? = null,
            sureBtnText: String? = null,
            isHideCancelBtn: Boolean = false,
            callback: (() -> Unit)? = null
        ) {
            ConfirmDialog().apply {
                setSureCallback(callback)
                y1(
                    bundleOf(
                        "title" to title,
                        "content" to content,
                        "sureBtnText" to sureBtnText,
                        "isHideCancelBtn" to isHideCancelBtn,
                    )
                )
            }.also { dia ->
                activity.supportFragmentManager.q()
                    .e(dia, ConfirmDialog::class.java.simpleName)
                    .k()
            }
        }
    }

    override fun K0() {
        super.K0()
        val dm = H().displayMetrics
        val w = dm.widthPixels
        T1()?.let { d ->
            d.window?.let { window ->
                window.attributes.apply {
                    // Width is the screen width minus dp(44) on each side, e.g. 1080 px minus 2 ×
                    // 132 px gives 816 px.
                    width = w - (dp(44) * 2)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also {
                    // Assigning attributes back applies the edited fields; changing the returned
                    // object alone does not update the window.
                    window.attributes = it
                }
            }
            d.setCancelable(true)
            d.setCanceledOnTouchOutside(true)
        }
    }

    override fun M0(view: View, savedInstanceState: Bundle?) {
        super.M0(view, savedInstanceState)
        binding.apply {
            tvTitle.text = titleText
            tvTitle.setVisible(titleText.isNotEmpty())
            tvContent.text = contentText
            tvContent.setVisible(contentText.isNotEmpty())
            btnSure.text = sureText
            // Cancel is only ever hidden, never shown again, since show builds a fresh instance
            // each time.
            if (cancelHidden) {
                btnCancel.hide()
            }
        }
        bindClickListeners()
    }

    override fun n0(savedInstanceState: Bundle?) {
        super.n0(savedInstanceState)
        b2(STYLE_NORMAL, ResStyle.DialogStyle)
    }

    private fun bindClickListeners() {
        binding.btnSure.setThrottleClick { onSureClicked(it) }
        binding.btnCancel.setThrottleClick { onCancelClicked(it) }
    }

    /**
     * The callback runs before R1; cancel only calls R1, so the callback never fires on cancel.
     */
    private fun onSureClicked(view: View) {
        sureCallback?.invoke()
        this@ConfirmDialog.R1()
    }

    private fun onCancelClicked(view: View) {
        this@ConfirmDialog.R1()
    }

    override fun r0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // binding is set here; M0 and bindClickListeners read it and would throw if it were still
        // unset.
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }
}
