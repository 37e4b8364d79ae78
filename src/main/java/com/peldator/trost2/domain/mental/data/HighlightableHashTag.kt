/*
 * Pairs a tag string with a flag that marks whether it is highlighted.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class HighlightableHashTag(
    val isHighlight: Boolean,
    val tag: String
)
