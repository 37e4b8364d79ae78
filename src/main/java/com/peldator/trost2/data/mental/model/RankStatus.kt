package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class RankStatus(
    val center: Center,
    val left: Left,
    val right: Right,
)
