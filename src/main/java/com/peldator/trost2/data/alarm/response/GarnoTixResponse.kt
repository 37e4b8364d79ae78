/*
 * Gson model for the badge response; all fields are nullable with null defaults, so absent JSON
 * keys yield null.
 */
package com.peldator.trost2.data.alarm.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GarnoTixResponse(
    @SerializedName("data") val data: Data? = null
) {
    /**
     * The self-care count is read from the lowercase JSON key "selfcare", unlike the property name
     * selfCare.
     */
    data class Data(
        @SerializedName("total") val total: Int? = null,
        @SerializedName("findPartners") val findPartners: Int? = null,
        @SerializedName("selfcare") val selfCare: Int? = null,
        @SerializedName("counseling") val counseling: Int? = null,
        @SerializedName("mypage") val mypage: Int? = null
    )
}
