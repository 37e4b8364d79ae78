/*
 * Immutable single-field value carrying a name string, compared by content.
 */
package com.peldator.trost2.newtrost.scene.onboarding.model

import io.realm.internal.Keep

@Keep
data class CheckNicknameParam (
    val name: String
)
