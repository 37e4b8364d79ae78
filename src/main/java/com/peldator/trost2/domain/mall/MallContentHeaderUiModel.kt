/*
 * Section header item with title, keyword list and keyword label.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallContentHeaderUiModel(
    val title: String,
    val keywords: List<String>,
    val keywordLabel: String,
    target: String
) : MallUiModel(target)
