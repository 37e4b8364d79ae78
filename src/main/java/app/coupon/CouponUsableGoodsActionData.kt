/*
 * Holds the URL that Gson reads from an action payload's "url" key.
 */
package app.coupon

import com.google.gson.annotations.SerializedName

data class CouponUsableGoodsActionData(
    @SerializedName("url")
    var url: String?,
)
