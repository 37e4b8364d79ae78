/*
 * Holds one bottom sheet's action ID, title, description, image URL and OK button.
 */
package com.peldator.trost2.domain.model

import androidx.annotation.Keep

@Keep
data class BottomSheetData(
    val actionID: String,
    val title: String,
    val description: String,
    val imageURL: String,
    val okButtonTitle: String,
    val okButtonAction: String,
)
