/*
 * Display contract for the records screen: the list, the empty state, partner or real-time
 * banners, advice messages, and opening one record's detail.
 */
package app.emotion3

import app.mvp.BaseView
import app.emotion.EmotionRecord

interface EmotionRecordView: BaseView<EmotionRecordPresenter> {
    fun showEmptyRecords()
    fun showAvailPartner(partnerId: String, partnerName: String, level: String, image: String)
    fun showAvailRealTime()
    fun hideAvailBanner()
    fun showMessage(thumbnail: String, message: String)
    fun showInnerMessage(thumbnail:String, message: String)
    fun showRecords(records: List<EmotionRecord>)
    fun moveToDetailEmotionRecord(recordId: Int)
}
