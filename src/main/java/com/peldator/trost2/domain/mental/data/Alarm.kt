/*
 * Holds one badge count; @Keep keeps the class through code shrinking.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class Alarm(
    val badge: Int
)
