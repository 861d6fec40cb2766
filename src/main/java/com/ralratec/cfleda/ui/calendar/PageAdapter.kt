/*
 * Supplies one PageFragment per position, each labelled with its index.
 */
package com.ralratec.cfleda.ui.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PageAdapter(fm: FragmentManager, private val pageCount: Int) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        return PageFragment.newInstance(position)
    }
}
