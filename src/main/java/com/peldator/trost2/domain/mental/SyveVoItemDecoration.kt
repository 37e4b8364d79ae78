/*
 * Adds spacing around SyveVo list items by type, using fixed sizes converted by
 * DimensionUtils.toPx. Titles get space above and below, the keyword row and the image URL item
 * get space above, and the other card-like items get only a bottom gap. Indexed images split a
 * side gutter between the two grid columns, and the first row of them gets extra top space.
 */
package com.peldator.trost2.domain.mental

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extension.DimensionUtils
import app.listener.BaseBindingAdapter as DataBindingListAdapter

class SyveVoItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing: Int = DimensionUtils.toPx(16)

    @Suppress("UNCHECKED_CAST")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Assumes the attached adapter is a DataBindingListAdapter of SyveVoItemUiModel, as
        // the fragment sets.
        val adapter = (parent.adapter as DataBindingListAdapter<SyveVoItemUiModel>)
        val position = parent.getChildAdapterPosition(view)
        // A null item leaves all four offsets at the values RecyclerView passed in.
        val item = adapter.getItem(position) ?: return
        // Any side not set in a branch keeps the value RecyclerView passed in.
        when (item) {
            is SyveVoTitleItem -> {
                outRect.top = DimensionUtils.toPx(24)
                outRect.bottom = DimensionUtils.toPx(24)
            }

            is KeywordsItem -> {
                outRect.top = DimensionUtils.toPx(16)
            }

            is ContentCardItem -> {
                outRect.bottom = DimensionUtils.toPx(16)

            }

            is SyveVoPostItem -> {
                outRect.bottom = DimensionUtils.toPx(16)
            }

            is SyveVoCommentItem -> {
                outRect.bottom = DimensionUtils.toPx(16)
            }

            is RewardItem -> {
                outRect.bottom = DimensionUtils.toPx(16)
            }

            is IndexedImageItem -> {
                // First row gets extra top space; even items sit in the left column
                outRect.top = if (item.index < 2) DimensionUtils.toPx(24) else 0

                // Items for which isEven holds get their gap on the right and the others on the
                // left, so the two columns are separated by two toPx(8) gaps.
                if (DimensionUtils.isEven(item.index)) {
                    outRect.right = DimensionUtils.toPx(8)
                    outRect.left = 0
                } else {
                    outRect.right = 0
                    outRect.left = DimensionUtils.toPx(8)
                }
                outRect.bottom = DimensionUtils.toPx(16)
            }

            is ImageUrlItem -> {
                outRect.top = DimensionUtils.toPx(24)
            }

            is MoreLinkItem -> {
                outRect.bottom = DimensionUtils.toPx(16)
            }


        }


    }
}
