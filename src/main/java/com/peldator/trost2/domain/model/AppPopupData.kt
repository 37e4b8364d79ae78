/*
 * Holds one popup's action ID, image URL and button text, action and colors.
 */
package com.peldator.trost2.domain.model

import androidx.annotation.Keep

@Keep
data class AppPopupData(
    val actionID: String,
    val imageURL: String,
    val buttonText: String,
    val buttonAction: String,
    val buttonBgColor: String,
    val buttonFontColor: String,
)
