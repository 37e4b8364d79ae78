/*
 * Pairs a tag string with a flag telling whether to highlight it.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class HighlightableHashTag(
    val isHighlight: Boolean,
    val tag: String,
)
