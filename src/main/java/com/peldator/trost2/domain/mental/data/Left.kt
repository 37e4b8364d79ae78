/*
 * Holds one label with a value that, unlike Graph, is a String.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Left(
    val label: String,
    val value: String
)
