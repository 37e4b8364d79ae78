/*
 * Holds an email and a type string, with the same fields as Data.
 */
package com.peldator.trost2.newtrost.scene.signup.model

import io.realm.internal.Keep

@Keep
data class NameData(
    val email: String,
    val type: String
)
