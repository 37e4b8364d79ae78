/*
 * A banner with a title, a subtitle and ImageBannerInnerItem contents, which passes its button
 * title, action URL and target to Banner.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.Banner

@Keep
class BigBanner(var title: String, var subTitle: String, var contents: List<ImageBannerInnerItem>,
                 actionButtonTitle: String,
                actionUrl: String,
                target: String
) : Banner(
    actionButtonTitle,
    actionUrl,
    target
)
