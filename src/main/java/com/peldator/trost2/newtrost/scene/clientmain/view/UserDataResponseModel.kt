/*
 * Holds one user-data response: result flag, status code, message, a Data payload and a cache
 * marker.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.annotation.Keep

@Keep
data class UserDataResponseModel(
    val result : Boolean,
    val status : Int,
    val message : String,
    val data : Data,
    val isCached: Boolean
)
