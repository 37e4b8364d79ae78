/*
 * Actions the Q&A detail screen sends its presenter: three list filters, starting an answer, the
 * first fetch by group type, and applying a saved answer.
 */
package com.peldator.trost2.domain.emotionrecord

import app.base.BasePresenter

interface EmotionRecordsQnaPresenter : BasePresenter {
    fun selectTotalQna()
    fun selectCompleteQna()
    fun selectNoneQna()
    fun answerToQuestion(questionId: Int, question: String, answer: String, thumbnail: String)
    fun fetchData(groupType: String)
    fun updateAnswer(questionId: Int, answer: String)
}
