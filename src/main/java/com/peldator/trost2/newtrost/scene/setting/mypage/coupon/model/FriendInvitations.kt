/*
 * Holds an invitation's banner image, share code and share link as read-only strings.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class FriendInvitations(
    val bannerImage: String,
    val shareCode: String,
    val shareLink: String
)
