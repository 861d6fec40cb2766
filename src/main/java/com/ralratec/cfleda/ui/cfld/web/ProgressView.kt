/*
 * Custom view that fills a rectangle from its left edge, as wide as the given percentage of the
 * view's width, in a color that can be changed. The size comes from onSizeChanged, and setProgress
 * stores the percentage and triggers a redraw.
 */
package com.ralratec.cfleda.ui.cfld.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralratec.cfleda.R
import ext.getColorCompat

class ProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var paint: Paint? = null

    private var width = 0

    private var height = 0

    private var progress = 0

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 10f
            color = context.getColorCompat(R.color.color_333333)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Multiplying before dividing keeps integer precision: a width of 500 and a progress of 40
        // give a 200 px bar.
        canvas.drawRect(0f, 0f, (width * progress / 100).toFloat(), height.toFloat(), paint!!)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setColor(color: Int) {
        paint!!.color = color
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
