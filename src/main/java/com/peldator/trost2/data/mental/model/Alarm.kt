/*
 * Holds a single badge count as an immutable integer value.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class Alarm(
    val badge: Int
)
