/*
 * Gson target for the name the detail page reports.
 */
package com.peldator.trost2.domain.mental

import androidx.annotation.Keep

@Keep
data class MentalTherapyDetailItemData(
        val name: String
)
