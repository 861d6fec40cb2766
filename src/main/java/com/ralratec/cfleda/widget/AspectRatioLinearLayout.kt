/*
 * A LinearLayout that sizes its height from its width using the ll_ratio_width and ll_ratio_height
 * attributes, both defaulting to 1 so an unset view comes out square.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ralratec.cfleda.R

class AspectRatioLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val ratioWidth: Int
    val ratioHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLinearLayout)
        ratioWidth = array.getInt(R.styleable.AspectRatioLinearLayout_ll_ratio_width, 1) // 默认宽高比1:1
        ratioHeight = array.getInt(R.styleable.AspectRatioLinearLayout_ll_ratio_height, 1)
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
        // The result is truncated toward zero: width 720 at ratio 3:2 gives 720 * 2 / 3 = 480.
        // Children are then measured again against that exact height.
        val height = (width.toFloat() * ratioHeight / ratioWidth).toInt()

        // 按计算出的高度重新测量
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
