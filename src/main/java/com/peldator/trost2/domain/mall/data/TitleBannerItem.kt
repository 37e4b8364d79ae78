/*
 * Read-only banner entry with title, subtitle, image URL and action URL, built on BannerCompanion.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep
import banner.BannerCompanion

@Keep
class TitleBannerItem(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val actionUrl: String,
): BannerCompanion()
