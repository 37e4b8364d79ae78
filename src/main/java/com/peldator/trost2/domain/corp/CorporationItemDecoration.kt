/*
 * Sets a 4dp inset on all four sides of every cell, so two neighbouring cells end up 8dp apart
 * while the grid's outer edge keeps 4dp.
 */
package com.peldator.trost2.domain.corp

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extension.DimensionUtils

/**
 * Spacing around each cell of the corporation grid.
 */
class CorporationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = DimensionUtils.toPx(4)
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
