/*
 * The contract the home presenter drives, covering navigation and refresh calls along with the
 * BaseView toast, progress and presenter hooks redeclared here. The presenter shown always passes
 * true to showRecords.
 */
package com.peldator.trost2.domain.emotionrecord

import app.base.BasePresenter
import app.base.BaseView
import app.emotion.EmotionRecordKeywordsResult

interface EmotionRecordView : BaseView {
    fun hideEmptyRecords()

    fun moveToRecordingEmotion(result: EmotionRecordKeywordsResult)

    fun refreshPages()

    override fun setPresenter(presenter: BasePresenter)

    fun showQna()

    fun showRecords(isLogged: Boolean)

    fun showStatistics()

    override fun toast(resId: Int)

    override fun toast(resId: Int, message: String)

    override fun toast(message: String?)

    override fun startProgress()

    override fun endProgress()
}
