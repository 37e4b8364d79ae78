package com.peldator.trost2.domain.mental

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extension.DimensionUtils

/**
 * Spaces the rows of the joined and liked question lists: 16dp at the sides and below each row,
 * and 16dp above the first one.
 */
class QuestionItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int = DimensionUtils.toPx(16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) spacing else 0
        outRect.bottom = spacing
    }
}
