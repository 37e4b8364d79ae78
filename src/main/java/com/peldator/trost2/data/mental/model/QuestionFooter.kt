/*
 * Holds a joined flag plus join and comment counts, both kept as strings.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class QuestionFooter(
    val isJoined: Boolean,
    val joinCount: String,
    val commentCount: String
)
