package com.peldator.trost2.data.counseling.check.model

import com.google.gson.annotations.SerializedName as JsonField

import androidx.annotation.Keep

/**
 * Wire keys come from JsonField, so the "data" array can be named questionList here.
 */
@Keep
data class CounselingSatisfactionResponse(
    @field:JsonField("result") val result: Boolean,
    @field:JsonField("message") val message: String,
    @field:JsonField("data") val questionList: List<CounselingSatisfactionQuestionResponse>
)
