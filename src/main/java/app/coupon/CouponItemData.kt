/*
 * Holds one coupon as decoded from JSON by Gson, with each property bound to its wire key through
 * @SerializedName instead of its Kotlin name.
 */
package app.coupon

import com.google.gson.annotations.SerializedName

/**
 * Several wire keys fill differently named properties: "couponID" fills item, "title" fills
 * refererTitle and "subTitle" fills couponItem, so trace a field by its annotation string;
 * discountPrices keeps untyped values.
 */
data class CouponItemData(
    @SerializedName("isActive") var isActive: Boolean = false,
    @SerializedName("isPointPaymentCoupon") var isPointPaymentCoupon: Boolean = false,
    @SerializedName("generatedAt") var generateDate: String?,
    @SerializedName("couponID") var item: String,
    @SerializedName("type") var type: String,
    @SerializedName("subType") var subType: String = "",
    @SerializedName("partnerID") var partnerID: String = "",
    @SerializedName("discountPercent") var couponPercent: Double,
    @SerializedName("title") var refererTitle: String,
    @SerializedName("subTitle") var couponItem: String,
    @SerializedName("description") var refererContent: String,
    @SerializedName("subDescription") var refererContent_: String,
    @SerializedName("paymentDescription") var couponContent: String,
    @SerializedName("referer") var referer: String? = "",
    @SerializedName("counselingType") var counselingMode: String,
    @SerializedName("discountPrices") var discountPrice: Map<String, Any>,
    @SerializedName("finishedAt") var finishDate: String,
    @SerializedName("availableSolutions") var availableSolutions: List<CouponUsableGoodsData>,
)
