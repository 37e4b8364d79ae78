/*
 * Screen callbacks the presenter drives: fill the pager, redraw the page dots for a position out
 * of size, and open the detail emotion screen.
 */
package com.peldator.trost2.domain.selectfeeling

import app.emotion.EmotionSituationKeywords
import app.mvp.BaseView
import com.peldator.trost2.domain.selectemotion.EmotionStatus

interface SelectFeelingView: BaseView<SelectFeelingPresenter> {
    fun showFeelings(feelings: List<FeelingEmotionVO>)
    fun showPagination(position: Int, size: Int)
    fun moveToSelectDetailEmotion(feeling: EmotionStatus, emotions: List<String>, situation: EmotionSituationKeywords)
}
