/*
 * Carries the same three invitation strings as FriendInvitations, but each property is a
 * reassignable var.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class FriendInvitationsResponseModel(
    var bannerImage: String,
    var shareCode: String,
    var shareLink: String,
)
