package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep
import com.google.gson.JsonObject as l_2

@Keep
data class CreditCard(
    val id              : String,
    val cardName        : String,
    val installmentPlan : l_2,
    val createdAt       : String
)
