/*
 * An image URL paired with its action URL, used inside ListItems contents.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.BannerCompanion

@Keep
class ImageBannerItem(val imageUrl: String, val actionUrl: String) : BannerCompanion()
