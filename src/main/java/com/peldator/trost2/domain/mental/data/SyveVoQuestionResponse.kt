/*
 * Response envelope carrying question data with a message, result flag and status code.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class SyveVoQuestionResponse(
    val data: SyveVoQuestionData,
    val message: String,
    val result: Boolean,
    val status: Int
)
