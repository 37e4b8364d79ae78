/*
 * Holds a Gson-deserialized result flag and message, and converts them into a
 * CouponAuthRegisteredModel.
 */
package app.coupon

import com.google.gson.annotations.SerializedName
import com.peldator.trost2.data.coupon.model.CouponAuthRegisteredModel

data class CouponAuthRegisteredResult(
        @field:SerializedName("result")
        val result: Boolean,
        @field:SerializedName("message")
        val message: String
) {
    /**
     * Passes both fields positionally, with result first and message second.
     */
    fun toModel(): CouponAuthRegisteredModel {
        return CouponAuthRegisteredModel(
                this.result,
                this.message
        )
    }
}
