/*
 * Payload for a target user's routine group: name, ID, index, profile image, their own group index
 * and alarm.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.model

import io.realm.internal.Keep

@Keep
data class Data(
    val routineGroupIdx: Int,
    val targetUserName: String,
    val targetUserProfileImage: TargetUserProfileImage,
    val targetUserID: String,
    val targetUserIdx: Int,
    val targetUserMyRoutineGroupIdx: Int,
    val alarm: Alarm
)
