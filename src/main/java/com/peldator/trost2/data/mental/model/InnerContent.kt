/*
 * Groups one content item's title, subtitle, image, action button and reward message with its
 * Category, Footer, RankStatus, Graph points and hash tags.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class InnerContent(
    val actionButtonTitle: String,
    val actionUrl: String,
    val category: Category,
    val footer: Footer,
    val graph: List<Graph>,
    val hashTag: List<HighlightableHashTag>,
    val imageUrl: String,
    val rankStatus: RankStatus,
    val rewardMessage: String,
    val subTitle: String,
    val title: String,
)
