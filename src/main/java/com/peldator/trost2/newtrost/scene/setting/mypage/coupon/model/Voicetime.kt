/*
 * Has the same shape as Texttime: a target string plus three read-only integers.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class Voicetime(
    val target: String,
    val v50X2X14: Int,
    val v50X4X28: Int,
    val v50X10X70: Int
)
