/*
 * Drives the emotion record home screen, registering itself on the view as soon as it is
 * constructed. Tab opens are forwarded straight to the view. Loading keywords and posting a record
 * go through RecordApi callbacks: failure shows a no-connection toast, and success either moves to
 * the recording screen or refreshes the pages.
 */
package com.peldator.trost2.domain.emotionrecord

import app.emotion.EmotionRecordKeywordsResult
import app.emotion.qna.RecordApi
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO

class EmotionRecordPresenter(
    val mView: EmotionRecordView,
    val mRepo: RecordApi
) : EmotionRecordHomePresenter {

    init {
        mView.setPresenter(this)
    }

    /**
     * Hides the empty state on every call without querying mRepo.
     */
    override fun checkRecordsExist() {
        mView.hideEmptyRecords()
    }

    override fun goToRecordEmotion() {
        mRepo.getEmotionRecordKeywords(object : RecordApi.KeywordsCallback {
            override fun onDataNotAvail() {
                mView.toast(StringResourceIds.info_network_no_connection)
            }

            override fun onSuccess(result: EmotionRecordKeywordsResult) {
                mView.moveToRecordingEmotion(result)
            }
        })
    }

    override fun openQna() {
        mView.showQna()
    }

    override fun openRecords() {
        mView.showRecords(true)
    }

    override fun openStatistics() {
        mView.showStatistics()
    }

    override fun postEmotionRecord(
        feeling: String?,
        emotion: String?,
        strength: Int?,
        situations: String?,
        deleted: String?
    ) {
        // Every argument is force-unwrapped, so any null throws before the request is made; the id
        // is sent as 0.
        val vo = EmotionKeywordVO(
            0,
            feeling!!,
            emotion!!,
            strength!!,
            situations!!,
            deleted!!
        )
        // Returns Unit, and the outcome arrives only through the callback.
        return mRepo.postEmotionRecordKeywords(
            vo,
            object : RecordApi.MessageCallback {
                override fun onDataNotAvail() {
                    mView.toast(StringResourceIds.info_network_no_connection)
                }

                override fun onSuccess(message: String) {
                    mView.refreshPages()
                }
            }
        )
    }
}
