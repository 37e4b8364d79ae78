/*
 * Describes a stored card by id, name and creation time, and keeps its installment plan as a raw
 * Gson JsonObject.
 */
package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class CreditCard(
    val id              : String,
    val cardName        : String,
    val installmentPlan : JsonObject,
    val createdAt       : String
)
