/*
 * Pairs a corporation's image URL and group code with an optional alert.
 */
package com.peldator.trost2.domain.corp.data

import androidx.annotation.Keep

@Keep
data class Corporation(
    val imageUrl: String,
    val groupCode: String,
    val actionAlert: ActionAlert?
)
