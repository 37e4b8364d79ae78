/*
 * Holds a post card's display fields; joinVisible and commentVisible default to true only when
 * their count text is non-blank, e.g. joinCount "" hides it.
 */
package com.peldator.trost2.domain.mental

import com.peldator.trost2.data.mental.model.HighlightableHashTag

class SyveVoPostItem(
    val icon: String,
    val categoryName: String,
    val subtitle: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val isJoined: Boolean,
    val joinCount: String,
    val commentCount: String,
    val actionUrl: String,
    val joinVisible: Boolean = joinCount.isNotBlank(),
    val commentVisible: Boolean = commentCount.isNotBlank(),
    target: String,
) : SyveVoItemUiModel(target)
