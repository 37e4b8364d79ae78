/*
 * Scrollable banner item grouping several inner image banner entries.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallScrollableImageBannerUiModel(
    val contents: List<MallImageBannerInnerUiModel>,
    target: String
) : MallUiModel(target)
