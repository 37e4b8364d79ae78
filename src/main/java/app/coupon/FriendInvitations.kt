/*
 * Carries friend-invitation data from JSON: banner image, share code and share link, each
 * nullable.
 */
package app.coupon

import com.google.gson.annotations.SerializedName

data class FriendInvitations(
    @SerializedName("bannerImage")
    var bannerImage: String?,
    @SerializedName("shareCode")
    var shareCode: String?,
    @SerializedName("shareLink")
    var shareLink: String?,
)
