/*
 * Declares the screen-side operations of the chatbot conversation, which a presenter drives once
 * it has been handed in through setPresenter. Messages move through the send and scroll callbacks.
 * The show methods open the option pickers and alarm editors, and the register, edit and delete
 * callbacks carry alarm changes back from those editors. The move methods route internal links to
 * other screens, and the progress and toast overrides restate the BaseView contract so an
 * implementer sees them next to the chatbot methods.
 */
package com.peldator.trost2.domain.chatbot

import app.base.BasePresenter
import app.base.BaseView
import app.counseling2.CounselingLetter
import app.emotion.EmotionRecordKeywordsResult
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits

interface ChatBotView : BaseView{

    //---------------------------------------------------------------------------------------
    // common function
    //---------------------------------------------------------------------------------------
    override fun setPresenter(presenter: BasePresenter)

    //---------------------------------------------------------------------------------------
    // interface funcitons
    //---------------------------------------------------------------------------------------
    fun onSendMessage()

    @Throws(InterruptedException::class)
    fun onScrollBottom()

    fun onSendInputText()

    fun onClientTextDone()


    fun showSubmitBtn(flag: Boolean)

    fun showBottomSheet(index: Int, args: List<String>, title : String)

    fun showAlarmSetting(missionId: Int, title : String)

    /**
     * Unlike showAlarmSetting, this variant also carries the alarm id and its current timers, so
     * the editor can start from the existing values.
     */
    fun showAlarmModifySetting(missionId: Int, alarmId : Int, title : String, timers : List<TimerUnit>)

    fun syncAlarms(alarms: MutableList<String>)

    /**
     * Register and edit receive a whole TimerUnits set, while deletion needs only identifiers: a
     * mission and alarm pair for one alarm, or just the mission for removing all of its alarms.
     */
    fun onRegisterAlarm(times: TimerUnits)
    fun onEditAlarm(times: TimerUnits)
    fun onDeleteAlarm(missionId: Int, alarmId: Int)
    fun onTotalDeleteAlarm(missionId: Int)

    fun moveToSelectFeeling(data: EmotionRecordKeywordsResult)


    //---------------------------------------------------------------------------------------
    // interface for internal url funcitons
    //---------------------------------------------------------------------------------------
    fun moveToCommonWeb(link : String)
    fun moveToCounselingList()
    fun moveToFindPartner()
    fun moveToCoupon()
    fun moveToPreCounselingReport(link: String)
    fun moveToPreCounselingReportList(link: String)
    fun moveToProfile(partnerID: String)
    fun moveToCuration()

    //---------------------------------------------------------------------------------------
    // interface for custom ui funcitons
    //---------------------------------------------------------------------------------------
    override fun startProgress()
    override fun endProgress()

    override fun toast(resId: Int)
    override fun toast(resId: Int, dataCode: String)
    override fun toast(message: String?)


    fun showLetter(letter: CounselingLetter)

    fun cacheEmojiResource(emoji: String)

}
