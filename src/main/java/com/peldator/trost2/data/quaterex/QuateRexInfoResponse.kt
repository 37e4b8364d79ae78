package com.peldator.trost2.data.quaterex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class QuateRexInfoResponse(
    @JsonField("word") val word: String?,
    @JsonField("authorName") val authorName: String?,
    @JsonField("background") val background: String?,
    @JsonField("id") val id: Int?,
    @JsonField("webShareUrl") val webShareUrl: String?
)
