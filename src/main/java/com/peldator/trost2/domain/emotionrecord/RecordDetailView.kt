/*
 * Rendering and navigation calls RecordDetailPresenter makes on its screen: the record's emotion,
 * keywords and answers, toggling answer editing, opening the answer editor, and dialogs with an
 * optional follow-up action.
 */
package com.peldator.trost2.domain.emotionrecord

import app.emotion.EmotionRecordQna
import app.base.BaseView

interface RecordDetailView : BaseView {
    fun showEmotion(date: String, motion: String, value: Int)
    fun showKeywords(keywords: List<String>)
    fun showQuestions(questions: List<EmotionRecordQna>)
    fun hideEmptyQna()
    fun showQna(qnas: List<EmotionRecordQna>)
    fun enableToEditAnswer()
    fun disableToEditAnswer()
    fun moveToWriteAnswer(questionId: Int, question: String, answer: String, thumbnail: String)
    fun onEmptyAnswers()
    fun onDeletedRecord()
    fun showDoneEditAlertDialog(message: String, action: (() -> Unit)? = null)
    fun showAlertDialog(message: String, action: (() -> Unit)? = null)
    override fun startProgress()
    override fun endProgress()
}
