/*
 * Describes a saved card whose installmentPlan stays an untyped Gson JsonObject.
 */
package com.peldator.trost2.retrofit

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class CreditCard(val id: String, val cardName: String, val installmentPlan: JsonObject, val createdAt: String)
