package com.ralratec.cfleda.utils

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a tab strip and a pager in step: a tab tap turns the page (and calls onTabClick), a page
 * turn selects its tab. fixedSize shares the width among the tabs instead of scrolling them.
 */
class TabLinker(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val indicator: MagicIndicator,
    private val pager: ViewPager2,
    private val titles: List<String>,
    private val fixedSize: Boolean = false,
    private val horizontalPadding: Int = 0,
    private val onTabClick: (Int) -> Unit = {}
) {

    fun bind() {
        indicator.setTabs(titles, fixedSize, horizontalPadding) { position ->
            pager.currentItem = position
            onTabClick(position)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
        indicator.onPageSelected(pager.currentItem)
    }
}
