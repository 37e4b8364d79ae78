/*
 * Groups a coupon list with its count, friend invitations and two nullable dates.
 */
package app.coupon

data class CouponModel(
    val latestCouponCheckDate: String?,
    val latestCouponGenerateDate: String?,
    val couponItems: List<CouponItem>,
    val friendInvitations: FriendInvitations?,
    val couponCount: Int
)
