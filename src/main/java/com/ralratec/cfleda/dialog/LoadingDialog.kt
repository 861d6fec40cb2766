/*
 * Loading indicator dialog built through its nested Builder. The Builder's show creates the
 * dialog, hands it the builder and adds it to the activity's fragment manager. The dialog keeps
 * that builder and reads it in onStart for the cancel rules and the back key, and in onViewCreated
 * for the tip text. The window is a fixed 108dp square.
 */
package com.ralratec.cfleda.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DialogLoadingBinding
import ext.DensityUtils
import ext.setVisible
import app.res.ResStyle

/**
 * 通用加载对话框，支持配置提示文案以及返回键行为。
 */
class LoadingDialog : DialogFragment() {

    /**
     * Defaults are: cancelable, not closed by an outside touch, empty tip text, tip id 0 meaning
     * no resource, and no back listener.
     */
    class Builder(private val activity: FragmentActivity) {
        private var cancelable: Boolean = true
        private var cancelOnTouchOutside: Boolean = false
        private var tipText: CharSequence = ""
        private var tipResId: Int = 0
        private var backPressListener: ((LoadingDialog) -> Unit)? = null

        fun isCancelable(): Boolean = cancelable

        fun isCancelOnTouchOutside(): Boolean = cancelOnTouchOutside

        fun setTipResId(value: Int) {
            tipResId = value
        }

        fun getTipText(): CharSequence = tipText

        fun getTipResId(): Int = tipResId

        fun getBackPressListener(): ((LoadingDialog) -> Unit)? = backPressListener

        /**
         * Returns the dialog at once; commit only schedules the add, so the dialog is shown later.
         */
        fun show(): LoadingDialog = LoadingDialog().apply { setBuilder(this@Builder) }
            .also { dialog ->
                activity.supportFragmentManager.beginTransaction().add(dialog, LoadingDialog::class.java.simpleName).commit()
            }
    }

    private lateinit var binding: DialogLoadingBinding
    private var builder: Builder? = null

    private fun setBuilder(value: Builder?) {
        builder = value
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                window.attributes.apply {
                    width = DensityUtils.dpToPx(108)
                    height = DensityUtils.dpToPx(108)
                }.also { attrs ->
                    window.attributes = attrs
                }
            }
            // Without a builder, both cancel rules fall back to true.
            it.setCancelable(builder?.isCancelable() ?: true)
            it.setCanceledOnTouchOutside(builder?.isCancelOnTouchOutside() ?: true)
            it.setOnKeyListener { dialog, keyCode, event -> handleBackKey(dialog, keyCode, event) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A nonzero resource id wins over the plain text, even when tip text is also set. With no
        // builder the tip is empty.
        val tipTextValue: CharSequence = builder?.let {
            if (it.getTipResId() != 0) getString(it.getTipResId()) else it.getTipText()
        } ?: ""

        // An empty tip hides the text view, leaving only the indicator.
        binding.tvTip.setVisible(tipTextValue.isNotEmpty())
        binding.tvTip.text = tipTextValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResStyle.DialogStyle)
    }

    /**
     * Only the release of the back key is taken, and only when a listener is set: the listener
     * receives this dialog, and returning true marks the key handled. Any other key, the back
     * press-down, or a missing listener returns false and leaves the key to the dialog's usual
     * handling.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val listener = builder?.getBackPressListener()
        return if (listener != null && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener(this)
            true
        } else {
            false
        }
    }
}
