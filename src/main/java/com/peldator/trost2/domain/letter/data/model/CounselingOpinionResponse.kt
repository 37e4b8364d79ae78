/*
 * Gson model whose SerializedName annotations map the JSON keys paymentTypeItem, paymentPrice and
 * creditCards onto purchaseType, price and cards.
 */
package com.peldator.trost2.domain.letter.data.model

import androidx.annotation.Keep
import com.peldator.trost2.domain.purchase.model.CreditCard
import com.google.gson.annotations.SerializedName

@Keep
data class CounselingOpinionResponse(
    @SerializedName("paymentTypeItem")
    val purchaseType: String,
    @SerializedName("paymentPrice")
    val price: Int,
    @SerializedName("creditCards")
    val cards: List<CreditCard>
)
