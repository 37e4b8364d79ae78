/*
 * Combines an Alarm, a keywords string and a list of Content items.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class SyveVoDataModel(
    val alarm: Alarm,
    val clientKeywords: String,
    val contents: List<Content>
)
