/*
 * One poll entry with newest flag, category, title, hashtags, footer and action URL.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class SyveVoQuestion(
    val isNewest: Boolean,
    val category: Category,
    val title: String,
    val hashTag: List<HighlightableHashTag>,
    val footer: QuestionFooter,
    val actionUrl: String
)
