/*
 * Screen operations the presenter drives: type counts, filtered or empty lists, a redraw under the
 * current filter after an answer changes, and opening the answer editor.
 */
package com.peldator.trost2.domain.emotionrecord

import app.mvp.BaseView
import app.emotion.EmotionRecordQna

interface EmotionRecordsQnaView : BaseView<EmotionRecordsQnaPresenter> {
    fun refreshChats()
    fun showTypeButton(
        total: Int,
        complete: Int,
        none: Int,
    )
    fun showChats(type: QnaFilterType, qnaList: List<EmotionRecordQna>)
    fun showEmptyCompleteAnswer()
    fun showEmptyNotAnswer()
    fun moveToAnswerQuestion(questionId: Int, question: String, answer: String, thumbnail: String)
}
