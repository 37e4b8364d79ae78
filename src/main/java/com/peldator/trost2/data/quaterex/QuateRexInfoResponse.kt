/*
 * Gson-mapped payload with a word, author name, background, numeric id and share URL; every field
 * is nullable, so absent keys stay null.
 */
package com.peldator.trost2.data.quaterex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuateRexInfoResponse(
    @SerializedName("word") val word: String?,
    @SerializedName("authorName") val authorName: String?,
    @SerializedName("background") val background: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("webShareUrl") val webShareUrl: String?
)
