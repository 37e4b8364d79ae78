/*
 * Holds a comment card's display fields; likeVisible and commentVisible default to true only when
 * their count text is non-blank, so "" or "  " hides it.
 */
package com.peldator.trost2.domain.mental

import com.peldator.trost2.data.mental.model.HighlightableHashTag

class SyveVoCommentItem(
    val icon: String,
    val categoryName: String,
    val subtitle: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val writerName: String,
    val commentCount: String,
    val likeCount: String,
    val actionUrl: String,
    val likeVisible: Boolean = likeCount.isNotBlank(),
    val commentVisible: Boolean = commentCount.isNotBlank(),
    target: String,
) : SyveVoItemUiModel(target)
