/*
 * Holds one alarm entry with an id, display text, separate app and web action URLs, a read flag,
 * and a creation time kept as a String.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class SyveVoAlarm(
    val id: Int,
    val icon: String,
    val title: String,
    val subTitle: String,
    val content: String,
    val appActionUrl: String,
    val webActionUrl: String,
    val is_read: Boolean,
    val createdAt: String
)
