/*
 * A function object that takes a call and its error and does nothing with either.
 */
package com.peldator.trost2.domain.selectpurchase

import com.google.gson.JsonObject

import retrofit2.Call

internal object NoOpFailureHandler : (Call<JsonObject>, Throwable) -> Unit {
    override fun invoke(call: Call<JsonObject>, throwable: Throwable) {
    }
}
