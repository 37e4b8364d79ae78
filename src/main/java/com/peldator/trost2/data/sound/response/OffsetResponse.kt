/*
 * Holds an integer x and y pair, which RecommendSolutionResponse uses as its offset.
 */
package com.peldator.trost2.data.sound.response

import androidx.annotation.Keep

@Keep
data class OffsetResponse(
    val x: Int,
    val y: Int,
)
