/*
 * One row of a settings list: a title, an optional right-hand text and an arrow, from the
 * view_setting_item layout. The title comes from the title attribute, the right text from
 * right_text; the right text is hidden while empty.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SettingItemBinding
import com.ralratec.cfleda.R

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding: SettingItemBinding
    private val tvRight: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = SettingItemBinding.inflateInto(LayoutInflater.from(context), this)
        tvRight = findViewById(R.id.tv_right)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        setTitle(array.getText(R.styleable.SettingItemView_title))
        setRightText(array.getText(R.styleable.SettingItemView_right_text))
        array.recycle()
    }

    fun setTitle(title: CharSequence?) {
        binding.tv_title.text = title
    }

    fun setRightText(text: CharSequence?) {
        tvRight.text = text
        tvRight.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
