/*
 * A row holding one string of space-joined hashtags, always built with an empty target.
 */
package com.peldator.trost2.domain.mental

class KeywordsItem(
    val keywords: String,
    target: String,
) : SyveVoItemUiModel(target)
