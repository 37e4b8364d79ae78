/*
 * Wraps a sign reply whose SignV2ResponseItem data is never null, alongside an isCached flag.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class SignV2ResponseModel(
    val result:Boolean,
    val status:Long,
    val message:String,
    val data: SignV2ResponseItem,
    val isCached:Boolean
)
