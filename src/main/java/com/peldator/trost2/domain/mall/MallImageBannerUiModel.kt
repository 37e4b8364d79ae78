/*
 * Standalone image banner item: image URL plus action link.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallImageBannerUiModel(
    val imageUrl: String,
    val actionUrl: String,
    target: String
) : MallUiModel(target)
