/*
 * Describes an alert with a required title and message, plus optional positive and negative
 * title-and-link pairs.
 */
package com.peldator.trost2.data.corp.model

import androidx.annotation.Keep

@Keep
data class ActionAlert(
	val title: String,
	val message: String,
	val positiveTitle: String?,
	val positiveLink: String?,
	val negativeTitle: String?,
	val negativeLink: String?,
)
