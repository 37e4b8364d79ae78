package com.peldator.trost2.domain.letter.data.model

import androidx.annotation.Keep
import com.peldator.trost2.domain.purchase.model.CreditCard
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CounselingOpinionResponse(
    @JsonName("paymentTypeItem")
    val purchaseType: String,
    @JsonName("paymentPrice")
    val price: Int,
    @JsonName("creditCards")
    val cards: List<CreditCard>
)
