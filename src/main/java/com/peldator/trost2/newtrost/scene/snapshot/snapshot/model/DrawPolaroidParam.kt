/*
 * Pairs a polaroid image URL with its description as mutable fields.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.model

import io.realm.internal.Keep

@Keep
data class DrawPolaroidParam(
    var polaroidImageUrl: String,
    var description: String
)
