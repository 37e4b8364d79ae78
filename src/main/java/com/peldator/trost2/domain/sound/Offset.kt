/*
 * Holds an integer x and y pair, kept through code shrinking.
 */
package com.peldator.trost2.domain.sound

import androidx.annotation.Keep

@Keep
data class Offset(
    val x: Int,
    val y: Int
)
