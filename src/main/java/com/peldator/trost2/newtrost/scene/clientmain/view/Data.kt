/*
 * Bundles a user's ID, name, company flag, test group and an ordered list of view component
 * strings into one immutable value.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import androidx.annotation.Keep

@Keep
data class Data(
    val userIsCompanyUser: Boolean,
    val userTestGroup: String,
    val userID: String,
    val userName: String,
    val viewComponentConfigure: List<String>,
)
