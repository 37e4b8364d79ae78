/*
 * Holds the share count from a share POST; callers must handle a null count.
 */
package com.peldator.trost2.data.mindkey.quaterex.response

import androidx.annotation.Keep

@Keep
data class ShareResponse(
    val shareCount: Int?,
)
