package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

/**
 * This has the same envelope as SyveVoQuestionResponse, with a different data payload.
 */
@Keep
data class SyveVoResponse(
    val data: SyveVoDataModel,
    val message: String,
    val result: Boolean,
    val status: Int
)
