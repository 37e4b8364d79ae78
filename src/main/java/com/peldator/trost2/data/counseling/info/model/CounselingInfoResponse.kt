/*
 * Wraps CounselingInfoDataResponse with result, status and message fields.
 */
package com.peldator.trost2.data.counseling.info.model

import androidx.annotation.Keep

@Keep
data class CounselingInfoResponse(val result: Boolean, val status: Int, val message: String, val data: CounselingInfoDataResponse)
