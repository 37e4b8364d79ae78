package com.peldator.trost2.data.letter.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.peldator.trost2.data.purchase.model.CreditCard

/**
 * Property names differ from the strings passed to SerializedName, so renaming a property leaves those
 * strings unchanged.
 */
@Keep
data class CounselingOpinionResponse(
    @SerializedName("paymentTypeItem") val purchaseType: String,
    @SerializedName("paymentPrice") val price: Int,
    @SerializedName("creditCards") val cards: List<CreditCard>,
)
