/*
 * Outermost holder: wraps one Data with a result flag, status code, message and cached flag, all
 * non-null.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.model

import io.realm.internal.Keep

@Keep
data class TaldaDexResponseModel(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data,
    val isCached: Boolean,
)
