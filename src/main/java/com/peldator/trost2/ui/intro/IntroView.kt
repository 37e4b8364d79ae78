/*
 * Declares the screen operations for the intro view behind BaseView: progress and toast feedback,
 * moves to other screens, letters, bottom sheets and alarm setting dialogs. Implementations
 * receive their BasePresenter through setPresenter and carry out each request.
 */
package com.peldator.trost2.ui.intro

import app.base.BasePresenter
import app.base.BaseView
import com.peldator.trost2.common.worker.TimerUnit
import app.counseling2.CounselingLetter
import app.emotion.EmotionRecordKeywordsResult

interface IntroView : BaseView {
    /**
     * These overrides restate the BaseView contract unchanged, so an implementer sees the whole
     * surface in one place.
     */
    override fun endProgress()
    override fun setPresenter(presenter: BasePresenter)
    override fun startProgress()

    override fun toast(message: Int)
    override fun toast(message: Int, extra: String)
    override fun toast(message: String?)

    fun moveToCommonWeb(link : String)
    fun moveToSelectFeeling(data: EmotionRecordKeywordsResult)
    /**
     * Java callers must catch or declare InterruptedException when calling onScrollBottom.
     */
    @Throws(InterruptedException::class)
    fun onScrollBottom()
    fun moveToProfile(partnerID: String)
    fun moveToCounselingList()
    fun moveToPreCounselingReport(link : String)
    fun cacheEmojiResource(emoji: String)
    fun onSendInputText()
    fun onSendMessage()
    fun moveToPreCounselingReportList(link: String)
    fun moveToFindPartner()
    fun moveToScheme(url: String)
    fun moveToCoupon()
    fun moveToCuration()
    fun showLetter(letter: CounselingLetter)
    fun onClientTextDone()
    /**
     * The index and args are passed through as given, with title as the sheet heading.
     */
    fun showBottomSheet(index: Int, args: List<String>, title: String)
    /**
     * Editing an existing alarm needs its alarmId and current timers, while showAlarmSetting below
     * starts from only the mission and title.
     */
    fun showAlarmModifySetting(
        missionId: Int,
        alarmId: Int,
        title: String,
        timers: MutableList<TimerUnit>
    )
    fun showAlarmSetting(missionId: Int, title: String)
    fun showSubmitBtn(flag: Boolean)
}
