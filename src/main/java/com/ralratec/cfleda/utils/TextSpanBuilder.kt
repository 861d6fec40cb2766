/*
 * Appends pieces to one SpannableStringBuilder, text, and marks each piece with at most one span
 * covering exactly its own characters. Callers read text once all pieces are added.
 */
package com.ralratec.cfleda.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

/**
 * Builds a text from pieces, each with its own size or colour.
 */
class TextSpanBuilder(private val context: Context) {
    val text = SpannableStringBuilder()

    /**
     * start is read before the append so the span covers only this piece. EXCLUSIVE_EXCLUSIVE
     * keeps text appended later outside it. For example, after "ab", appending "cd" sized gives a
     * span over 2..4.
     */
    private fun append(piece: CharSequence, span: Any?) {
        val start = text.length
        text.append(piece)
        if (span != null) text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun appendString(resId: Int) = append(context.getString(resId), null)

    fun appendSized(piece: String, sizePx: Int) = append(piece, AbsoluteSizeSpan(sizePx))

    /** A blank px wide. */
    fun appendSpace(px: Int) = append(" ", object : ReplacementSpan() {
        // The reported width is px whatever the paint or text, so the single space takes exactly
        // px pixels.
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = px
        // Nothing is drawn, leaving only the gap.
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
    })

    /** [color] is a colour value (ARGB). */
    fun appendColored(piece: String, color: Int) = append(piece, ForegroundColorSpan(color))

    /** A string resource in a colour resource. */
    fun appendStringColored(resId: Int, colorRes: Int) =
        appendColored(context.getString(resId), ContextCompat.getColor(context, colorRes))
}
