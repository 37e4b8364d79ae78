/*
 * Payload nested in CartBadgeResponse: an approval flag and total count.
 */
package com.peldator.trost2.domain.maint

import androidx.annotation.Keep

@Keep
data class Data(
    val isApproved: Boolean,
    val totalCount: Int
)
