/*
 * Single image with action link, used as a scrollable banner entry.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallImageBannerInnerUiModel(
    val imageUrl: String,
    val actionUrl: String,
    target: String
) : MallUiModel(target)
