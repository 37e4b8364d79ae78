/*
 * Main banner item holding its slides as MallMainBannerInnerUiModel entries.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallMainBannerUiModel(
    val items: List<MallMainBannerInnerUiModel>,
    target: String
) : MallUiModel(target)
