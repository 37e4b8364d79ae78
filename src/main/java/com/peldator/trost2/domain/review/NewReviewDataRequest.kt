/*
 * Carries one review submission: type and device are always required, while comment, point,
 * reason, counseling number and both flags may be null.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class NewReviewDataRequest(
    val type : String,
    val device: String,
    val reviewComment: String?,
    val reviewPoint: Int?,
    val recommendReason: String?,
    val counselingNo: Int?,
    val isFinished: Boolean?,
    val isFollowed: Boolean?
)
