/*
 * Builds the ordered list of feelings for the selection pager, either from typed keywords or from
 * a JSON object whose keys name feelings.
 */
package com.peldator.trost2.domain.selectfeeling

import app.emotion.EmotionKeywords
import app.json.ext.toStringList
import com.google.gson.JsonObject

data class FeelingEmotionsVO(val emotions: List<FeelingEmotionVO>) {
    companion object {
        fun of(emotionKeywords: EmotionKeywords?): FeelingEmotionsVO {
            val realEmotions = ArrayList<FeelingEmotionVO>()

            // Negative is added before positive, so it lands on page 0; a null side is skipped,
            // leaving zero, one or two entries.
            emotionKeywords?.negative?.let { FeelingEmotionVO.of("negative", it) }?.let { realEmotions.add(it) }
            emotionKeywords?.positive?.let { FeelingEmotionVO.of("positive", it) }?.let { realEmotions.add(it) }

            return FeelingEmotionsVO(realEmotions)
        }

        fun of(emotionKeywords: JsonObject): FeelingEmotionsVO {
            val realEmotions = ArrayList<FeelingEmotionVO>()
            for(key in emotionKeywords.keySet()) {
                emotionKeywords[key].asJsonArray.let { realEmotions.add(FeelingEmotionVO.of(key, it.toStringList())) }
            }
            return FeelingEmotionsVO(realEmotions)
        }
    }
}
