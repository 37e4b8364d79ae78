/*
 * Middle level of the keyword tree; its keywords list holds the KeywordKeyword leaves.
 */
package com.peldator.trost2.newtrost.scene.findpartner.model

import io.realm.internal.Keep

@Keep
data class DatumKeyword(
    val key: String,
    val text: String,
    val keywords: List<KeywordKeyword>
)
