/*
 * Operations a record-detail presenter offers: loading and deleting a record, selecting, updating,
 * removing and saving answers, and toggling edit mode.
 */
package com.peldator.trost2.domain.emotionrecord

import app.emotion.EmotionRecordQna
import app.base.BasePresenter

interface EmotionRecordDetailPresenter : BasePresenter {
    fun fetchData(recordId: Int)
    fun selectQuestion(qna: EmotionRecordQna)
    fun updateAnswer(questionId: Int, answer: String)
    fun removeAnswer(qna: EmotionRecordQna)
    fun saveQnAs()
    fun deleteRecord(recordId: Int)
    fun tryToEditAnswer()
    fun isEditing(): Boolean
}
