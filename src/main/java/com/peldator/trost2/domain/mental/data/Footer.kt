/*
 * Footer counts are strings; also holds join state, type and writer name.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Footer(
    val commentCount: String,
    val isJoined: Boolean,
    val joinCount: String,
    val likeCount: String,
    val type: String,
    val writerName: String
)
