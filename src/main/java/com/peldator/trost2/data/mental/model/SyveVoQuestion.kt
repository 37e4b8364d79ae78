/*
 * Describes one poll entry: a newest flag, category, title, highlightable hash tags, footer and
 * action URL.
 */
package com.peldator.trost2.data.mental.model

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
