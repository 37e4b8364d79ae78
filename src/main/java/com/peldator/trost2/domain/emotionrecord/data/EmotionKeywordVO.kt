/*
 * Holds one emotion keyword entry tied to a counseling number, which defaults to 0.
 */
package com.peldator.trost2.domain.emotionrecord.data

import androidx.annotation.Keep

@Keep
data class EmotionKeywordVO(
    val counselingNo: Int = 0,
    val type: String,
    val condition: String,
    val value: Int,
    val added: String,
    val deleted: String
)
