/*
 * Holds a random banner image reply, where both id and URL may be null.
 */
package com.peldator.trost2.data.mindkey.quaterex.response

import androidx.annotation.Keep

@Keep
data class RandomBannerImageResponse(
    val id: Int?,
    val imageUrl: String?,
)
