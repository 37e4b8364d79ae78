/*
 * Bundles one Alarm, a client keywords string and a list of Content.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class SyveVoDataModel(
    val alarm: Alarm,
    val clientKeywords: String,
    val contents: List<Content>
)
