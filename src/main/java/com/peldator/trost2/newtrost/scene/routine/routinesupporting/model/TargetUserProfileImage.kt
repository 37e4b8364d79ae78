/*
 * Profile image of the target user, given as a type string and URL.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.model

import io.realm.internal.Keep

@Keep
data class TargetUserProfileImage(
    val type: String,
    val url: String
)
