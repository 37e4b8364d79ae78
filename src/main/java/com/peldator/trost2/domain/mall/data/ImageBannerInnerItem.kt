/*
 * An image URL paired with its action URL, used inside BigBanner contents.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.BannerCompanion

@Keep
class ImageBannerInnerItem(val imageUrl: String, val actionUrl: String) : BannerCompanion()
