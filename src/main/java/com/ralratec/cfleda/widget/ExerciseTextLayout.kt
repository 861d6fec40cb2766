/*
 * Stacks a mixed list of text and bitmaps vertically as TextViews and aspect-ratio image views;
 * tapping an image puts it in BitmapCache and opens ScaleImageViewActivity.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ralratec.cfleda.R
import com.ralratec.cfleda.ui.exercise.ScaleImageViewActivity
import com.ralratec.cfleda.utils.BitmapCache
import ext.DensityUtils
import ext.getColorCompat

class ExerciseTextLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Appends views and leaves existing children in place; items that are neither CharSequence nor
     * Bitmap add nothing. Every index but 0 gets a 10dp top margin, so skipped items still count
     * toward the index.
     */
    fun setData(list: List<Any>) {
        list.forEachIndexed { i, item ->
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            when (item) {
                is CharSequence -> {
                    addView(TextView(context).apply {
                        text = item
                        setTextColor(context.getColorCompat(R.color.color_333333))
                        textSize = 18f
                    }, lp.apply {
                        if (i != 0) topMargin = DensityUtils.dpToPx(10)

                    })
                }

                is Bitmap -> {
                    addView(AspectRatioImageView(context).apply {
                        setImageBitmap(item)
                        // Using the bitmap's own size keeps its proportions: a 400x300 bitmap
                        // shown 1000px wide is drawn 750px high.
                        setRatio(item.width, item.height)
                        if (i != 0) lp.topMargin = DensityUtils.dpToPx(10)
                        setOnClickListener {
                            BitmapCache.getInstance().put("", item)
                            context.startActivity(Intent(context, ScaleImageViewActivity::class.java))
                        }
                    }, lp)
                }
            }
        }
    }
}
