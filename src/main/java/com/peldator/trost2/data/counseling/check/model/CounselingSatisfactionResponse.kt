package com.peldator.trost2.data.counseling.check.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Wire keys come from SerializedName, so the "data" array can be named questionList here.
 */
@Keep
data class CounselingSatisfactionResponse(
    @field:SerializedName("result") val result: Boolean,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("data") val questionList: List<CounselingSatisfactionQuestionResponse>
)
