/*
 * A FrameLayout for a list row: the first child is the content, the second an action view (such as
 * a delete button) laid out just past the right edge. Swiping left scrolls the action into view;
 * on release it snaps open when more than half shows, else closed. setSwipeEnabled(false) closes
 * it and ignores swipes.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnabled = true
    private var downX = 0f
    private var startScrollX = 0
    private var dragging = false

    private val actionWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        if (!enabled) scrollTo(0, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val action = getChildAt(1)
            action.layout(width, paddingTop, width + action.measuredWidth, paddingTop + action.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startScrollX = scrollX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startScrollX = scrollX
            }
            MotionEvent.ACTION_MOVE -> scrollTo((startScrollX + downX - ev.x).toInt().coerceIn(0, actionWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollTo(if (scrollX > actionWidth / 2) actionWidth else 0, 0)
                dragging = false
            }
        }
        return true
    }
}
