/*
 * Banner model with a title, subtitle and image items; the action button title, URL and target are
 * passed up to Banner.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep
import banner.Banner

@Keep
class SmallBanner(
    var title: String,
    var subTitle: String,
    var contents: List<ImageBannerItem>,
    actionButtonTitle: String,
    actionUrl: String,
    target: String,
): Banner(actionButtonTitle, actionUrl, target)
