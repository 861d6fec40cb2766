/*
 * Measures and draws its characters with a copy of the line's paint resized to sizePx, inside a
 * rounded box. The box's padding and corner radius are a third of sizePx.
 */
package com.ralratec.cfleda.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a small tag: textColor on a rounded bgColor box with a textColor border, at
 * sizePx.
 */
class TextStyleSpan(private val sizePx: Int, private val textColor: Int, private val bgColor: Int) : ReplacementSpan() {
    private val padding get() = sizePx / 3f

    /**
     * Working on a copy leaves the line's own paint unchanged for the surrounding text.
     */
    private fun Paint.tagPaint() = Paint(this).also { it.textSize = sizePx.toFloat() }

    /**
     * With sizePx 30, padding is 10. The width reserved is the text width plus 30, while the box
     * drawn is the text width plus 20, leaving 10 px after the tag.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.tagPaint().measureText(text, start, end) + padding * 3).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tag = paint.tagPaint()
        // The box runs from half a padding above the ascent to half a padding below the descent,
        // measured from baseline y.
        val box = RectF(x, y + tag.ascent() - padding / 2, x + tag.measureText(text, start, end) + padding * 2, y + tag.descent() + padding / 2)
        tag.color = bgColor
        canvas.drawRoundRect(box, padding, padding, tag)
        tag.color = textColor
        // The box is filled in bgColor first, then stroked in textColor for the border. The style
        // then returns to FILL so the text is drawn solid.
        tag.style = Paint.Style.STROKE
        canvas.drawRoundRect(box, padding, padding, tag)
        tag.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x + padding, y.toFloat(), tag)
    }
}
