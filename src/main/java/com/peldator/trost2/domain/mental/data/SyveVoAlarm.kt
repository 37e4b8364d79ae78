/*
 * Describes one alarm: display texts, an icon, separate app and web action URLs, an is_read flag
 * and a creation time kept as a String.
 */
package com.peldator.trost2.domain.mental.data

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
