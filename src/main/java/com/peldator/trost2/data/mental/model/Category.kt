/*
 * Pairs a content string with an icon string; both are required.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class Category(
    val content: String,
    val icon: String
)
