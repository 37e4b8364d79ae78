/*
 * One history entry with title and amount; createdAt is a required string, while expiredAt may be
 * null.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.model

import io.realm.internal.Keep

@Keep
data class TotalHistory(
    val title: String,
    val amount: Int,
    val expiredAt: String?,
    val createdAt: String,
)
