/*
 * An image view that sets its height from its width through a width:height ratio, taken from the
 * iv_ratio attributes or later from setRatio.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralratec.cfleda.R

class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var ratioWidth = 1
    private var ratioHeight = 1

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
        ratioWidth = array.getInt(R.styleable.AspectRatioImageView_iv_ratio_width, 1)
        ratioHeight = array.getInt(R.styleable.AspectRatioImageView_iv_ratio_height, 1)
        array.recycle()
    }

    /**
     * Only stores the new ratio, which is applied when the view is next measured; a zero in either
     * value makes onMeasure keep the normal image measurement.
     */
    fun setRatio(w: Int, h: Int) {
        ratioWidth = w
        ratioHeight = h
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 根据高宽比计算尺寸
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With ratio 4:3 and width 800, height becomes 800 * 3 / 4 = 600, and the image is then
        // measured again against that exact height.
        val height = (width.toFloat() * ratioHeight / ratioWidth).toInt()
        // 重新测量宽高尺寸
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
