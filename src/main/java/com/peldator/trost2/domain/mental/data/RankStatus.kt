/*
 * Bundles one Center, one Left and one Right value into a single record.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class RankStatus(
    val center: Center,
    val left: Left,
    val right: Right
)
