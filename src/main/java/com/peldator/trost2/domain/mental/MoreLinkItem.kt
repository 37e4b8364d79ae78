/*
 * A link row added after a section only when its more label is not blank.
 */
package com.peldator.trost2.domain.mental

class MoreLinkItem(
    val label: String,
    val url: String,
    target: String,
) : SyveVoItemUiModel(target)
