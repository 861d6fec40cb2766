/*
 * The title bar of a screen: a back icon, a centred title and a right-hand slot (fl_right), all
 * from the title_bar layout. The title comes from the title attribute or setTitle. The back icon
 * finishes the hosting Activity unless setOnBackListener gives another action. Children declared
 * inside the TitleBar in XML sit on top, e.g. an icon with layout_gravity end.
 */
package com.ralratec.cfleda.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ToolbarBinding
import com.ralratec.cfleda.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ToolbarBinding.inflateInto(LayoutInflater.from(context), this)
    private var onBack: () -> Unit = { findActivity()?.finish() }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        setTitle(array.getText(R.styleable.TitleBar_title))
        array.recycle()
        binding.iv_back.setOnClickListener { onBack() }
    }

    fun setTitle(title: CharSequence?) {
        binding.tv_title.text = title
    }

    fun setOnBackListener(listener: () -> Unit) {
        onBack = listener
    }

    private fun findActivity(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
