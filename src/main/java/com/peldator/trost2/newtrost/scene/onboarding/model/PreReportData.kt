/*
 * Immutable profile values held as plain strings, with the birthday left unparsed, plus a
 * completion flag.
 */
package com.peldator.trost2.newtrost.scene.onboarding.model

import io.realm.internal.Keep

@Keep
data class PreReportData (
    val gender: String,
    val birthday: String,
    val job: String,
    val incomingChannel: String,  // 유입경로
    val isFinished: Boolean
)
