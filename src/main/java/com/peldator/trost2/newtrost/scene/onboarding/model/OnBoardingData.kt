/*
 * Groups a name with a list of KeywordDatum entries, each carrying its own depth.
 */
package com.peldator.trost2.newtrost.scene.onboarding.model

import io.realm.internal.Keep

@Keep
data class OnBoardingData (
    val name: String,
    val keywordData: List<KeywordDatum>
)
