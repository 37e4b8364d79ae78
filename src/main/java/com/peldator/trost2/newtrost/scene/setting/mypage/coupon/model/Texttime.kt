/*
 * Pairs a target string with three read-only integer values kept under their field names.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class Texttime(
    val target: String,
    val t50X2X14: Int,
    val t50X4X28: Int,
    val t50X10X70: Int
)
