/*
 * Adds space below each row except the last by comparing the view's adapter position with the item
 * count.
 */
package com.ralratec.cfleda.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's gap: space below every row but the last.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0–3 get space. Position 4 and an unbound view's -1 get 0.
        outRect.bottom = if (position in 0 until count - 1) space else 0
    }
}
