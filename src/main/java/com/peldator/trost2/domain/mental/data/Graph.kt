/*
 * Holds one labelled integer point for the graph list in InnerContent.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Graph(
    val label: String,
    val value: Int
)
