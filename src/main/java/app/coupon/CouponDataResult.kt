/*
 * Gson-deserialized coupon payload holding counseling details, optional check and generation
 * dates, coupon items, friend invitation data and a count.
 */
package app.coupon

import com.google.gson.annotations.SerializedName

data class CouponDataResult(
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("counselingState")
        val counselingState: String,
        @field:SerializedName("firstPayment")
        val firstPayment: String,
        @field:SerializedName("counselingNo")
        val counselingNo: Int,
        @field:SerializedName("latestCouponCheckDate")
        val latestCouponCheckDate: String?,
        @field:SerializedName("latestCouponGenerateDate")
        val latestCouponGenerateDate: String?,
        @field:SerializedName("coupons")
        val couponItems: List<CouponItemData>,
        @field:SerializedName("friendInvitations")
        val friendInvitations: FriendInvitations,
        @field:SerializedName("couponCount")
        val couponCount: Int
)
