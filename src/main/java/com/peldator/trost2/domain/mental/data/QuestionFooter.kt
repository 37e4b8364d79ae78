/*
 * Holds a joined flag plus join and comment counts as text.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class QuestionFooter(
    val isJoined: Boolean,
    val joinCount: String,
    val commentCount: String
)
