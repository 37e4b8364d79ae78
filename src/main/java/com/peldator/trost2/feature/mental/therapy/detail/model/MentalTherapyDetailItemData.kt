/*
 * Holds a single name string for a therapy detail item; @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.peldator.trost2.feature.mental.therapy.detail.model

import androidx.annotation.Keep

@Keep
data class MentalTherapyDetailItemData(
    val name : String,
)
