package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

/**
 * Same envelope shape as the others; data holds one SyveVoDataModel.
 */
@Keep
data class SyveVoResponse(
    val data: SyveVoDataModel,
    val message: String,
    val result: Boolean,
    val status: Int
)
