/*
 * Declares the emotion selection steps: a good or bad feeling, a detail emotion, its strength,
 * then situation keywords, with cancels going back a step.
 */
package com.peldator.trost2.domain.selectemotion

import app.base.BasePresenter

interface EmotionPresenter : BasePresenter {
    fun setEmotion(status: EmotionStatus)
    fun reselectFeeling()
    fun selectDetailEmotion(emotion: DetailEmotion)
    fun submitSelectedEmotion()
    fun cancelSelectedEmotion()
    fun selectStrength(strength: Int)
    fun cancelEmotionKeywords()
    fun selectEmotionKeywords(keywords: List<String>, deleted: List<String>)
}
