/*
 * A banner with TitleBannerItem contents and no title of its own, which forwards its button title,
 * action URL and target to Banner.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.Banner

@Keep
class MainBanner(var contents: List<TitleBannerItem>,
                             actionButtonTitle: String,
                             actionUrl: String,
                             target: String
) : Banner(
    actionButtonTitle,
    actionUrl,
    target
)
