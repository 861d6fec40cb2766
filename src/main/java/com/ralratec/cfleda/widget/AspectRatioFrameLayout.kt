/*
 * A FrameLayout whose height follows its measured width through a ratio read from the
 * fl_ratio_width and fl_ratio_height attributes, each defaulting to 1.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralratec.cfleda.R

class AspectRatioFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val ratioWidth: Int
    val ratioHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout)
        ratioWidth = array.getInt(R.styleable.AspectRatioFrameLayout_fl_ratio_width, 1) // 默认宽高比1:1
        ratioHeight = array.getInt(R.styleable.AspectRatioFrameLayout_fl_ratio_height, 1)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 如果高宽比任一为0，则不改变尺寸
        if (ratioWidth == 0 || ratioHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 根据高宽比计算尺寸
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is width times ratioHeight over ratioWidth, truncated: a 1080px width with ratio
        // 16:9 gives 607.5, stored as 607. The spec size is used whatever its mode.
        val height = (width.toFloat() * ratioHeight / ratioWidth).toInt()

        // 按计算出的高度重新测量
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
