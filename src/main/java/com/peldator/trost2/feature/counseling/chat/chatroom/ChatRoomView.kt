/*
 * Declares the calls a chat room screen must support: list refresh and scroll requests keyed by
 * sizes or positions, counseling info and reservation display, message preview and input updates,
 * the end-of-counseling screens, progress indicators, timers, voice and face room entry, and a few
 * queries back to the screen. The interface holds no state, and implementations receive every
 * change only through these calls.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import app.base.BaseView
import counseling.domain.CounselingInfoDomainModel as CounselingInfo

interface ChatRoomView : BaseView {
    fun refresh()
    fun refresh(size: Int)
    fun refresh(oldSize: Int, newSize: Int, isMyMessage: Boolean)
    fun refreshIndexOf(position: Int)
    fun refreshScroll(size: Int)
    fun refreshNewMessage(size: Int)
    fun refreshInRange(size: Int, isMyMessage: Boolean)

    //Counseling Info
    fun showCounselingSentenceStatus(status: StatusUiModel)
    fun showCounselingPreReportStatus(status: StatusUiModel)
    fun showEmptyCounselingReservation()
    fun showCounselingReservation(date: String, time: String, itemType: String, timeType: Int, count: Int)
    fun showCounselInfo()
    fun closeCounselingInfo()
    fun clearExtraServices()
    fun clearReservationSetting()

    //Message
    fun showMessagePreview(msg: String, lastIndex: Int)
    fun clearMessage()
    fun scrollToBottom(size: Int)
    fun scrollSmoothToBottom(size: Int)
    fun updateMessage(message: String)

    //CounselingProcess
    fun notifyEndOfCurrentCounseling()
    /**
     * Callers that omit animate get false, because an implementing override cannot declare a
     * default of its own and inherits this one.
     */
    fun onScrollToLastRedMessage(position: Int, animate: Boolean = false)
    fun onFinishCounseling()
    fun showSurvey()
    fun showDalneFen()
    fun showEapSituationCheck()
    fun showReview()

    //Feature
    fun showCounselingItems(items :CounselingInfo)
    fun showCurrentCounseling(counselingType: String)
    fun showProgress()
    fun dismissProgress()
    /**
     * Both are redeclared with override, so they come from BaseView. They remain separate members
     * from showProgress and dismissProgress.
     */
    override fun startProgress()
    override fun endProgress()
    fun openCounselingInfo()

    // 상담 시작 millis =0 / 상담 재개 millis= 남은 시간
    fun onStartTimer(millis: Int)
    // 상담까지 남은 시간 카운트
    fun onStartDDayTimer(day:Int)
    //상담 끝
    fun onStopTimer()

    fun showAlertDialog(msg: String)

    fun joinVoiceRoom()
    fun joinFaceRoom()

    fun readRealmMsg()

    // about scrollingView
    fun showScrollingViews(date : String)
    fun hideScrollingViews()

    fun isUserViewing(): Boolean

    /**
     * This is an abstract read-only property, so each implementation must supply a getter for it.
     */
    val pic: String

    //Ui update
    fun showCancelBtn(isCancelApproved: Boolean)

    // 기본 상담 정보만 보여주기
    fun showBaseCounselingInfo(userName: String)

    fun showPartnerService()
}
