/*
 * Home-screen presenter operations: checking for existing records, opening the question, record,
 * statistics and recording screens, and posting a new emotion record.
 */
package com.peldator.trost2.domain.emotionrecord

import app.base.BasePresenter

interface EmotionRecordHomePresenter : BasePresenter {
    fun checkRecordsExist()
    fun openQna()
    fun openRecords()
    fun openStatistics()
    fun goToRecordEmotion()

    fun postEmotionRecord(
        feeling: String?,
        emotion: String?,
        strength: Int?,
        situations: String?,
        deleted: String?
    )
}
