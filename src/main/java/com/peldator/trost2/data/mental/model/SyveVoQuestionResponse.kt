/*
 * Response envelope whose data holds one SyveVoQuestionData.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class SyveVoQuestionResponse(
    val data: SyveVoQuestionData,
    val message: String,
    val result: Boolean,
    val status: Int
)
