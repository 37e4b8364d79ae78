/*
 * A banner with a title, a subtitle and ImageBannerItem contents, which passes its button title,
 * action URL and target to Banner.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.Banner

@Keep
class ListItems(var title: String, var subTitle: String, var contents: List<ImageBannerItem>,
                 actionButtonTitle: String,
                actionUrl: String,
                target: String
) : Banner(
    actionButtonTitle,
    actionUrl,
    target
)
