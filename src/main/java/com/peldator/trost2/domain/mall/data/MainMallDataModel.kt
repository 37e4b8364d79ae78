/*
 * The mall page: its title, keywords, cart, and an ordered list of mixed Banner sections.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.Banner

@Keep
data class MainMallDataModel(
    var pageTitle: String, var clientKeywords: String,
    var cart: MallCartItem,
    var contents:
    List<Banner>
)
