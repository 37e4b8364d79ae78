/*
 * A product card for GridItems. The original price is kept as text, while the discount is a Double
 * percent.
 */
package com.peldator.trost2.domain.mall.data

import androidx.annotation.Keep

import banner.BannerCompanion

@Keep
class ProductItem(val title: String, val subTitle: String, val isHighlight: Boolean,
                  val originalPrice: String,
                  val discountPercent: Double,
                  val imageUrl: String,
                  val actionUrl: String) : BannerCompanion()
