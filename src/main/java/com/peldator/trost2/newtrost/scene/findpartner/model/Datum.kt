/*
 * A keyed, labelled entry whose keywords nest one level down as DatumKeyword items.
 */
package com.peldator.trost2.newtrost.scene.findpartner.model

import io.realm.internal.Keep

@Keep
data class Datum(
    val key: String,
    val text: String,
    val keywords: List<DatumKeyword>
)
