/*
 * Screen operations the emotion presenter calls: switching good or bad layouts, listing detail
 * emotions, opening strength and keyword dialogs, and navigating back or onward with the final
 * choices.
 */
package com.peldator.trost2.domain.selectemotion

import app.base.BaseView

interface EmotionView : BaseView {
    fun showOnGoodFeeling()
    fun showOnBadFeeling()
    fun moveToSelectFeeling()
    fun moveToJaldeVelBot(feeling: String, emotion: DetailEmotion, strength: Int, keywords: List<String>, deleted: List<String>)
    fun showStrengthDialog()
    fun initKeywords(emotions: List<String>)
    fun showEmotionKeywordsDialog(base: List<String>, custom: List<String>)
}
