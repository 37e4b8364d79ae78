/*
 * Pairs a feeling status, parsed from its text by EmotionStatus.of, with the detail emotion
 * keywords offered under it.
 */
package com.peldator.trost2.domain.selectfeeling

import com.peldator.trost2.domain.selectemotion.EmotionStatus

data class FeelingEmotionVO(val feeling: EmotionStatus, val detailEmotions: List<String>) {
    companion object {

        fun of(feeling: String, emotions: List<String>): FeelingEmotionVO {
            return FeelingEmotionVO(EmotionStatus.of(feeling), emotions)
        }
    }
}
