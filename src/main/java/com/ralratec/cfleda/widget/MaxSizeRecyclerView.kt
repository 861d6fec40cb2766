/*
 * A RecyclerView whose height is capped at the recycler_view_max_size dimension.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ralratec.cfleda.R

class MaxSizeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val maxSize: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeRecyclerView)
        maxSize = array.getDimensionPixelSize(R.styleable.MaxSizeRecyclerView_recycler_view_max_size, 0)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxSize, so the list may be shorter but
        // never taller; unset, maxSize is 0.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST))
    }
}
