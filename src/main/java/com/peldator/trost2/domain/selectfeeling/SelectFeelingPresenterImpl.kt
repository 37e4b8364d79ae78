/*
 * Holds the feeling list and situations, and as soon as it is constructed it registers itself with
 * the view and fills its pages.
 */
package com.peldator.trost2.domain.selectfeeling

import app.emotion.EmotionSituationKeywords

class SelectFeelingPresenterImpl(private val view: SelectFeelingView, private val feelingEmotions: FeelingEmotionsVO,
                                 private val situations: EmotionSituationKeywords?): SelectFeelingPresenter {
    init {
        view.setPresenter(this)
        view.showFeelings(feelingEmotions.emotions)
    }

    override fun changeFeeling(position: Int) {
        view.showPagination(position, feelingEmotions.emotions.size)
    }

    override fun selectFeeling(position: Int) {
        val feeling = feelingEmotions.emotions[position]
        // Without situations, a selection does nothing; position must be a valid page index, or
        // the list lookup throws.
        if(situations != null) {
            view.moveToSelectDetailEmotion(feeling.feeling, feeling.detailEmotions, situations)
        }
    }
}
