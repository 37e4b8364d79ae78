/*
 * Leaf of the keyword tree, carrying its own selection and highlight flags.
 */
package com.peldator.trost2.newtrost.scene.findpartner.model

import io.realm.internal.Keep

@Keep
data class KeywordKeyword(
    val key: String,
    val text: String,
    val isSelected: Boolean,
    val isHighlight: Boolean
)
