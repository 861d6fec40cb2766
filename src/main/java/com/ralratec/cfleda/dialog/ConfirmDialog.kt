/*
 * Confirmation dialog shown through the companion show function. show packs the title, content,
 * button text and hide-cancel flag into the fragment arguments and keeps the confirm callback in a
 * field. The lazy properties read those arguments back once; onCreateView inflates the binding,
 * and onViewCreated fills or hides views from them before wiring the buttons. onStart sizes the
 * window and lets back press or an outside touch close the dialog. Confirm runs the callback and
 * then dismisses; cancel only dismisses.
 */
package com.ralratec.cfleda.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DialogConfirmBinding
import ext.DensityUtils
import ext.hide
import ext.click
import ext.setVisible
import res.ResString
import app.res.ResStyle

/**
 * 通用确认提示弹窗，提供标题、内容、确认/取消按钮。
 */
class ConfirmDialog : DialogFragment() {

    /**
     * Lazy, so the arguments are read on first use in onViewCreated, after show has set them. A
     * missing or null title becomes an empty string.
     */
    val titleText by lazy { readTitle() }
    val contentText by lazy { readContent() }
    /**
     * When the arguments hold no custom text, the button uses the yes string resource.
     */
    val sureText by lazy { readSureText() }
    val cancelHidden by lazy { readHideCancel() }

    private lateinit var binding: DialogConfirmBinding
    private var sureCallback: (() -> Unit)? = null

    private fun setSureCallback(callback: (() -> Unit)?) {
        sureCallback = callback
    }

    private fun readTitle(): String = arguments?.getString("title").orEmpty()

    private fun readContent(): String = arguments?.getString("content").orEmpty()

    private fun readSureText(): String = arguments?.getString("sureBtnText") ?: getString(ResString.yes)

    private fun readHideCancel(): Boolean = arguments?.getBoolean("isHideCancelBtn") ?: false

    companion object {
        /**
         * Every parameter is optional. Null strings go into the bundle as null and, when read,
         * become empty text or the default button label.
         */
        fun show(
            activity: FragmentActivity,
            title: String? = null,
            content: String? = null,
            sureBtnText: String? = null,
            isHideCancelBtn: Boolean = false,
            callback: (() -> Unit)? = null
        ) {
            // The transaction adds the dialog under the class's simple name. commit only schedules
            // it, so the dialog appears when the fragment manager runs the transaction, not before
            // show returns.
            ConfirmDialog().apply {
                setSureCallback(callback)
                arguments =
                    bundleOf(
                        "title" to title,
                        "content" to content,
                        "sureBtnText" to sureBtnText,
                        "isHideCancelBtn" to isHideCancelBtn,
                    )
            }.also { dialog ->
                activity.supportFragmentManager.beginTransaction()
                    .add(dialog, ConfirmDialog::class.java.simpleName)
                    .commit()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            d.window?.let { window ->
                window.attributes.apply {
                    // Leaves a 44dp margin on each side. For example, if dpToPx(44) gives 132 on a
                    // 1080px-wide screen, the width is 1080 - 264 = 816px.
                    width = resources.displayMetrics.widthPixels - (DensityUtils.dpToPx(44) * 2)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also {
                    // Assigning the attributes back is what makes the window apply the new size.
                    window.attributes = it
                }
            }
            d.setCancelable(true)
            d.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = titleText
            // An empty title or content hides its view, so a dialog with only content shows no
            // title row.
            tvTitle.setVisible(titleText.isNotEmpty())
            tvContent.text = contentText
            tvContent.setVisible(contentText.isNotEmpty())
            btnSure.text = sureText
            if (cancelHidden) {
                btnCancel.hide()
            }
        }
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created from it.
        setStyle(STYLE_NORMAL, ResStyle.DialogStyle)
    }

    private fun bindClickListeners() {
        binding.btnSure.click { onSureClicked(it) }
        binding.btnCancel.click { onCancelClicked(it) }
    }

    /**
     * The callback runs before dismiss; cancel only calls dismiss, so the callback never fires on cancel.
     */
    private fun onSureClicked(view: View) {
        sureCallback?.invoke()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // binding is set here; onViewCreated and bindClickListeners read it and would throw if it were still
        // unset.
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }
}
