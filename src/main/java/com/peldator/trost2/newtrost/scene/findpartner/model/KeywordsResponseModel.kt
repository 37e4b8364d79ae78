/*
 * Top of the keywords response, whose data list holds Datum roots that nest DatumKeyword, then
 * KeywordKeyword.
 */
package com.peldator.trost2.newtrost.scene.findpartner.model

import io.realm.internal.Keep

@Keep
data class KeywordsResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: List<Datum>
)
