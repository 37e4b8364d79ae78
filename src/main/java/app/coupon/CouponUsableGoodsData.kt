/*
 * Describes a goods entry read from JSON: its type, title, action type and nested action payload,
 * all nullable.
 */
package app.coupon

import com.google.gson.annotations.SerializedName

data class CouponUsableGoodsData(
    @SerializedName("type")
    var type: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("actionType")
    var actionType: String?,
    @SerializedName("actionData")
    var actionData: CouponUsableGoodsActionData?,
)
