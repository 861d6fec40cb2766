/*
 * Stand-in for net.lucode.hackware.magicindicator.MagicIndicator, the tab indicator view of the
 * MagicIndicator library, which no registry serves here. A small working tab strip: a row of
 * titles, the selected one bold and dark, a tap reported by index.
 */
package net.lucode.hackware.magicindicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** One tab per title; fixedSize shares the width among them. */
    fun setTabs(titles: List<String>, fixedSize: Boolean, horizontalPadding: Int, onTabClick: (Int) -> Unit) {
        isFillViewport = fixedSize
        strip.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                setOnClickListener { onTabClick(index) }
            }
            strip.addView(tab, LinearLayout.LayoutParams(if (fixedSize) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, if (fixedSize) 1f else 0f))
        }
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (tab.isSelected) Color.parseColor("#333333") else Color.parseColor("#999999"))
            tab.typeface = if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            if (tab.isSelected) smoothScrollTo(tab.left, 0)
        }
    }
}
