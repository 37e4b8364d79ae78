/*
 * A card row built for each card of a ChartSection, carrying its chart bars and more link. Its
 * target is the enclosing section's target, passed up to SyveVoItemUiModel.
 */
package com.peldator.trost2.domain.mental

import com.peldator.trost2.data.mental.model.HighlightableHashTag
import app.feed.model.LinkItem

class ContentCardItem(
    val icon: String,
    val category: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val charts: List<ChartBar>,
    val more: LinkItem,
    target: String,
) : SyveVoItemUiModel(target)
