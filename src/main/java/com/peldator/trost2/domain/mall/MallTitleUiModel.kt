/*
 * Title item; existSubtitle defaults to subTitle.isNotBlank(), so a whitespace-only subtitle
 * counts as absent.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallTitleUiModel(
    val title: String,
    val subTitle: String,
    val existSubtitle: Boolean = subTitle.isNotBlank(),
    target: String
) : MallUiModel(target)
