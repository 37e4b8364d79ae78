/*
 * A poll card row that extends BaseItem directly. joinVisible and commentVisible default to
 * whether joinCount and commentCount are non-blank, so a blank count hides that part unless the
 * caller passes the flag explicitly.
 */
package com.peldator.trost2.domain.mental

import com.peldator.trost2.data.mental.model.HighlightableHashTag

class PollItem(
    val icon: String,
    val categoryName: String,
    val title: String,
    val hashTags: List<HighlightableHashTag>,
    val isJoined: Boolean,
    val isNew: Boolean,
    val joinCount: String,
    val commentCount: String,
    val actionUrl: String,
    val joinVisible: Boolean = joinCount.isNotBlank(),
    val commentVisible: Boolean = commentCount.isNotBlank()
) : BaseItem()
