/*
 * Describes a sign error reply with result, status and message; its SignV2ErrorItem data may be
 * null.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class SignV2ErrorResponseModel(
    val result:Boolean,
    val status:Long,
    val message:String,
    val data:SignV2ErrorItem?
)
