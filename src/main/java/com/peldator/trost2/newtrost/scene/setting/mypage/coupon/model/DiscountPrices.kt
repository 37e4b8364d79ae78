/*
 * Groups the Texttime, Voicetime and Selfcare price records into one immutable value.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class DiscountPrices(
    val texttime: Texttime,
    val voicetime: Voicetime,
    val selfcare: Selfcare
)
