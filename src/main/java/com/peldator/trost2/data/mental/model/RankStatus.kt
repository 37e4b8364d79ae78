/*
 * Groups one Center, one Left and one Right value into a single record, and @Keep keeps the class
 * through code shrinking.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep
import com.peldator.trost2.domain.mental.data.Center
import com.peldator.trost2.domain.mental.data.Left
import com.peldator.trost2.domain.mental.data.Right

@Keep
data class RankStatus(
    val center: Center,
    val left: Left,
    val right: Right,
)
