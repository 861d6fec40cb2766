/*
 * Shows a fixed-width dialog with a message taken from the "tip" argument and a single button that
 * closes it. show() puts the text into the arguments bundle, so the message survives recreation.
 * onViewCreated copies the text into the view and wires the button, and onStart sizes the window.
 * Nothing is reported back to the caller.
 */
package com.ralratec.cfleda.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DialogTipBinding
import ext.DensityUtils
import ext.click
import app.res.ResStyle

/**
 * 提示弹窗
 * 用于显示简单的提示信息和确认按钮
 */
class TipDialog : DialogFragment() {

    /** 提示文本 */
    val tipText: String by lazy {
        // A missing bundle or a missing key gives an empty message. Because of lazy, the bundle is
        // read only once, on first access.
        arguments?.getString("tip") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResStyle.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            ConstraintLayout {
        binding = DialogTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var binding: DialogTipBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTip.text = tipText
        setupSureButton()
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.apply {
            attributes = attributes.apply {
                // Leaves a 44dp margin on each side, wider than the question dialog's 38dp, so on
                // the same screen this window is narrower.
                this.width = width - DensityUtils.dpToPx(44) * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * 设置确认按钮
     */
    private fun setupSureButton() {
        binding.btnSure.click {
            dismiss()
        }
    }

    companion object {
        /**
         * 显示提示弹窗
         *
         * @param activity 当前活动
         * @param tip 提示文本
         */
        fun show(activity: FragmentActivity, tip: String) {
            val dialog = TipDialog().apply {
                arguments = bundleOf(
                    "tip" to tip,
                )
            }
            // commit() schedules the add to run later and throws if the activity's state has
            // already been saved.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, TipDialog::class.java.simpleName).commit()
        }
    }
}
