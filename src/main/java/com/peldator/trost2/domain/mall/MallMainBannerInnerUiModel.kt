/*
 * One main-banner slide with title, subtitle, image, link, a page string and a total size.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallMainBannerInnerUiModel(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val actionUrl: String,
    val page: String,
    val totalSize: Int,
    target: String
) : MallUiModel(target)
