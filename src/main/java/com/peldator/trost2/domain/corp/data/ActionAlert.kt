/*
 * Describes an alert with a title, a message and optional positive and negative actions.
 */
package com.peldator.trost2.domain.corp.data

import androidx.annotation.Keep

/**
 * Each action's title and link are nullable independently of each other.
 */
@Keep
data class ActionAlert(
    val title: String,
    val message: String,
    val positiveTitle: String?,
    val positiveLink: String?,
    val negativeTitle: String?,
    val negativeLink: String?
)
