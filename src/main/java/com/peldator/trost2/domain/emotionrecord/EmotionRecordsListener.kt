/*
 * Single callback asking an implementer to refresh its displayed items.
 */
package com.peldator.trost2.domain.emotionrecord

interface EmotionRecordsListener {
    fun refreshItems()
}
