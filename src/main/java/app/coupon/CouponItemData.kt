package app.coupon

import com.google.gson.annotations.SerializedName as JsonName

data class CouponItemData(
    @JsonName("isActive") var isActive: Boolean = false,
    @JsonName("isPointPaymentCoupon") var isPointPaymentCoupon: Boolean = false,
    @JsonName("generatedAt") var generateDate: String?,
    @JsonName("couponID") var item: String,
    @JsonName("type") var type: String,
    @JsonName("subType") var subType: String = "",
    @JsonName("partnerID") var partnerID: String = "",
    @JsonName("discountPercent") var couponPercent: Double,
    @JsonName("title") var refererTitle: String,
    @JsonName("subTitle") var couponItem: String,
    @JsonName("description") var refererContent: String,
    @JsonName("subDescription") var refererContent_: String,
    @JsonName("paymentDescription") var couponContent: String,
    @JsonName("referer") var referer: String? = "",
    @JsonName("counselingType") var counselingMode: String,
    @JsonName("discountPrices") var discountPrice: Map<String, Any>,
    @JsonName("finishedAt") var finishDate: String,
    @JsonName("availableSolutions") var availableSolutions: List<CouponUsableGoodsData>,
)
