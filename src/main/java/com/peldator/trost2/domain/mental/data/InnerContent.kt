/*
 * Groups the fields of one content item: texts, image and action URLs, a Category, Footer and
 * RankStatus, and lists of Graph points and highlightable hashtags.
 */
package com.peldator.trost2.domain.mental.data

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
    val title: String
)
