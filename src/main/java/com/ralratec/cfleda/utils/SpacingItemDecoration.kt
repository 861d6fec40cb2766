/*
 * Divides horizontalSpacing among the cells of each grid row so every column stays the same width,
 * and puts verticalSpacing above every row except the first.
 */
package com.ralratec.cfleda.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid's gaps: horizontalSpacing between columns, verticalSpacing between rows, none at the edges.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int = horizontalSpacing
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        // Without a GridLayoutManager, the list counts as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // With 3 columns and a spacing of 30: column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, column 2 gets 20 and 0. Each gap totals 30 and each cell gives up 20.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        // The first spanCount positions form the top row and get no top space.
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
