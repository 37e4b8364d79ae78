/*
 * Pairs content text with an icon string, kept intact by @Keep.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Category(
    val content: String,
    val icon: String
)
