package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep
import com.google.gson.l_2

@Keep
data class CreditCard(
    val id              : String,
    val cardName        : String,
    val installmentPlan : l_2,
    val createdAt       : String
)
