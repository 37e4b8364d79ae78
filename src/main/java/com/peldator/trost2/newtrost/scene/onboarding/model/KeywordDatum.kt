/*
 * Pairs a depth number with the list of checked keyword strings.
 */
package com.peldator.trost2.newtrost.scene.onboarding.model

import io.realm.internal.Keep

@Keep
data class KeywordDatum (
    val depth: Int,
    val checkKeywords: List<String>
)
