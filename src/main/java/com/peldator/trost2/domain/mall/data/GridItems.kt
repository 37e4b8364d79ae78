/*
 * A banner with a title, a subtitle and ProductItem contents, which hands its button title, action
 * URL and target to Banner.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.Banner

@Keep
class GridItems(var title: String, var subTitle: String, var contents: List<ProductItem>,
                 actionButtonTitle: String,
                 actionUrl: String,
                 target: String
) : Banner(
    actionButtonTitle,
    actionUrl,
    target
)
