/*
 * Holds one alarm entry: display text, two action URLs and optional review details.
 */
package com.peldator.trost2.newtrost.scene.alarm.model

import io.realm.internal.Keep

/**
 * Only data defaults, to null.
 */
@Keep data class AlarmData(
    val id: Long, val type: String,
    val icon: String, val title: String,
    val subTitle: String, val content: String,
    val appActionURL: String, val webActionURL: String,
    val isRead: Long, val createdAt: String,
    val data: ReviewData? = null
)
