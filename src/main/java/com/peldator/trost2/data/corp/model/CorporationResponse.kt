/*
 * Wraps a list of corporations with the reply's message, result flag and status.
 */
package com.peldator.trost2.data.corp.model

import androidx.annotation.Keep

@Keep
data class CorporationResponse(
	val data: List<Corporation>,
	val message: String,
	val result: Boolean,
	val status: Int,
)
