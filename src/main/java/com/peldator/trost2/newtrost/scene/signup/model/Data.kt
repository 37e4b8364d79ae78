/*
 * Holds an email string and a type string, both non-null.
 */
package com.peldator.trost2.newtrost.scene.signup.model

import io.realm.internal.Keep

@Keep
data class Data(
    val email: String,
    val type: String
)
