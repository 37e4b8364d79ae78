/*
 * Presenter contract: load the records and react to a selected record.
 */
package app.emotion3

import app.base.BasePresenter
import app.emotion.EmotionRecord

interface EmotionRecordPresenter: BasePresenter {
    fun fetchRecords()
    fun selectEmotionRecord(record: EmotionRecord)
}
