/*
 * Holds a content item's footer values, with every count kept as a String rather than a number.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class Footer(
    val commentCount: String,
    val isJoined: Boolean,
    val joinCount: String,
    val likeCount: String,
    val type: String,
    val writerName: String,
)
