/*
 * Draws a blue arc clockwise from 12 o'clock, filled in proportion to progress out of max 100;
 * setting progress redraws it.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(4)
        color = Color.parseColor("#1E72EF") // 蓝色
    }

    private val arcBounds: RectF = RectF()
    private val strokeWidth = context.dpToPx(4)
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var max: Int = 100

    private fun Context.dpToPx(dp: Int): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        // Sweep is progress * 360 / max: progress 25 gives 90 degrees, a quarter circle that
        // starts at -90, the top.
        val sweepAngle = progress * 360f / max
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the bounds by half the stroke width so the 4dp stroke stays inside the view.
        arcBounds.set(
            strokeWidth / 2, strokeWidth / 2, measuredWidth - strokeWidth / 2,
            measuredHeight - strokeWidth / 2
        )
    }
}
