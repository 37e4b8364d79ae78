/*
 * Pairs an approval flag with a total count, carried as CartBadgeResponse's data field.
 */
package com.peldator.trost2.data.maint.model

import androidx.annotation.Keep

@Keep
data class Data(
    val isApproved: Boolean,
    val totalCount: Int
)
