/*
 * Adapts a list of mixed item classes, using each class's layout id as its view type so that
 * onCreateViewHolder can pick which cards get a shadow. A click passes the tapped item to the
 * onClick lambda. The two find methods give the position of the first item that matches a class or
 * a target.
 */
package com.peldator.trost2.domain.mental

import android.view.ViewGroup
import app.listener.BaseBindingAdapter
import app.listener.BindingViewHolder
import app.listener.ItemClickHandler
import com.peldator.trost2.LayoutResourceIds
import app.listener.addDefaultShadow

class SyveVoAdapter(private var onClick: (SyveVoItemUiModel) -> Unit) :
    BaseBindingAdapter<SyveVoItemUiModel>() {
    override fun getListener(): ItemClickHandler<SyveVoItemUiModel>? {
        return ItemClickHandler { _, _, item -> onClick(item) }
    }

    /**
     * Matches the exact runtime class, so subclasses of classType don't count; returns -1 when no
     * item matches.
     */
    fun findFirst(classType: Class<*>): Int {
        return items.find { it::class.java == classType }
            ?.let { item -> items.indexOf(item) }
            ?: -1
    }

    /**
     * Compares each item's target with type and returns the first matching position, or -1 if
     * none.
     */
    fun findFirstByType(type: String): Int {
        return items.find { it.target == type }
            ?.let { item -> items.indexOf(item) }
            ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SyveVoTitleItem -> LayoutResourceIds.syvevo_title_item
            is ContentCardItem -> LayoutResourceIds.syvevo_poll_item
            is KeywordsItem -> LayoutResourceIds.syvevo_header
            is SyveVoCommentItem -> LayoutResourceIds.syvevo_comment_item
            is SyveVoPostItem -> LayoutResourceIds.syvevo_post_item
            is RewardItem -> LayoutResourceIds.syvevo_rank_item
            is IndexedImageItem -> LayoutResourceIds.syvevo_grid_item
            is ImageUrlItem -> LayoutResourceIds.syvevo_list_item
            is MoreLinkItem -> LayoutResourceIds.syvevo_more_item
            // Only a missing item reaches this branch, and it throws instead of returning a view
            // type.
            null -> throw IllegalStateException("알 수 없는 아이템")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SyveVoItemUiModel> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Title, header, list and more-link rows get no shadow; the cast needs each item view's
        // root to be a ViewGroup.
        if (viewType == LayoutResourceIds.syvevo_post_item ||
            viewType == LayoutResourceIds.syvevo_comment_item ||
            viewType == LayoutResourceIds.syvevo_poll_item ||
            viewType == LayoutResourceIds.syvevo_rank_item ||
            viewType == LayoutResourceIds.syvevo_grid_item
        ) {
            (viewHolder.itemView as ViewGroup).addDefaultShadow()
        }
        return viewHolder
    }
}
