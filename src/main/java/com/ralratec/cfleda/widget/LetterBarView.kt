/*
 * A vertical index bar that draws letters top to bottom in equal slots and reports the letter
 * under the finger. onDraw and letterAt share getItemHeight, so the drawn slots and the touch
 * areas line up.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LetterBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.spToPx(14)
        color = Color.argb(115, 0, 0, 0) // 半透明黑色
    }

    private val letters = mutableListOf<String>()
    private val itemSpacing = 4
    var selectedLetter = ""
        private set
    var onSelectedListener: ((String) -> Unit)? = null

    /**
     * 设置数据
     */
    fun setLetter(letters: List<String>) {
        this.letters.clear()
        this.letters.addAll(letters)
        invalidate()
    }

    /**
     * 获取每个选项的高度（包括间距）
     */
    private fun getItemHeight(): Float {
        val fontMetrics = paint.fontMetrics
        // Slot height is the font's top-to-bottom box plus itemSpacing dp, which leaves a 4dp gap
        // between letters.
        return (fontMetrics.bottom - fontMetrics.top) + context.dpToPx(itemSpacing)
    }

    /**
     * 获取指定y坐标对应的字母
     */
    private fun letterAt(y: Float): String {
        val itemHeight = getItemHeight()

        // Slot i covers [i * h, (i + 1) * h): with h = 60, y = 130 falls in slot 2. A y above the
        // first slot or below the last returns an empty string.
        letters.forEachIndexed { index, letter ->
            val start = index * itemHeight
            val end = (index + 1) * itemHeight
            if (y >= start && y < end) {
                return letter
            }
        }

        return ""
    }

    private fun Context.dpToPx(dp: Int): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

    private fun Context.spToPx(sp: Int): Float {
        return sp * resources.displayMetrics.scaledDensity + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        letters.forEachIndexed { index, letter ->
            val textWidth = paint.measureText(letter)
            val x = width / 2f - textWidth / 2f
            val fontMetrics = paint.fontMetrics
            // Places the baseline so the text's vertical centre, midway between the font's top and
            // bottom, lands on the middle of the slot.
            val y = getItemHeight() * (index + 0.5f) - fontMetrics.top / 2 - fontMetrics.bottom / 2
            canvas.drawText(letter, x, y, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val newLetter = letterAt(event.y)
                // The listener fires only when the letter changes. Clearing the selection on
                // ACTION_UP or ACTION_CANCEL lets the same letter fire again on the next touch.
                if (newLetter.isNotEmpty() && selectedLetter != newLetter) {
                    selectedLetter = newLetter
                    onSelectedListener?.invoke(newLetter)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedLetter = ""
            }
        }
        // Returning true keeps this view receiving the MOVE events that follow a DOWN.
        return true
    }
}
