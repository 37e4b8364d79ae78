package com.peldator.trost2.newtrost.scene.bottomsheet.model

import io.realm.internal.Keep

/**
 * isAgree is an Int, unlike the Boolean flags in TellaNixData.
 */
@Keep
data class MarketingPushParam(
    val type: String,
    val isAgree: Int,
)
