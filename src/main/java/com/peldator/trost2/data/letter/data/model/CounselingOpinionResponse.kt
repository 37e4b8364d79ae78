package com.peldator.trost2.data.letter.data.model

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep
import com.peldator.trost2.data.purchase.model.CreditCard

/**
 * Property names differ from the strings passed to c_2, so renaming a property leaves those
 * strings unchanged.
 */
@Keep
data class CounselingOpinionResponse(
    @c_2("paymentTypeItem") val purchaseType: String,
    @c_2("paymentPrice") val price: Int,
    @c_2("creditCards") val cards: List<CreditCard>,
)
