/*
 * One labelled integer value; InnerContent holds a list of these.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class Graph(
    val label: String,
    val value: Int,
)
