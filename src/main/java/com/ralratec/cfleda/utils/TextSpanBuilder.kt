package com.ralratec.cfleda.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan

/**
 * Builds a styled text piece by piece; see ext.textSpan.
 */
class TextSpanBuilder(private val context: Context) {
    val text = SpannableStringBuilder()

    fun appendString(resId: Int) {
        text.append(context.getString(resId))
    }

    /** A blank px wide. */
    fun appendSpace(px: Int) {
        text.append(" ", object : ReplacementSpan() {
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = px
            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The text in a colour (an ARGB value). */
    fun appendColored(text: String, color: Int) {
        this.text.append(text, ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
