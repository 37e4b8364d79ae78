package com.peldator.trost2.feature.counseling.chat.chatroom

import app.base.BasePresenter
import chat.model.ChatMessage
import chat.model.ChatMessage2

/**
 * Most counseling-process steps here (showSurvey, showDalneFen, showReview, onFinishCounseling)
 * have methods of the same name on ChatRoomView.
 */
interface ChatRoomPresenter : BasePresenter {
    var isUserOn: Boolean

    //Socket
    fun connectSocket()
    fun disconnectSocket()
    fun joinVoiceRoom()
    fun joinFaceRoom()
    fun onReceiveMessage(receiveMessage: ChatMessage2)

    //EmitSocket
    fun emitOnTyping()
    fun emitStopTyping()
    fun emitOnTypingPreview(msg: String)
    fun emitStopTypingPreview()

    //Message
    fun addMessage(message: ChatMessage)
    fun onChangeMsgIntoFail(msg: String, type: String)
    fun sendMessage(msg: String, type: String)
    fun uploadMedia(medium: String, counselingNo: String, type: String)
    /**
     * Same upload as the overload above, for several media that share one counseling number and
     * type.
     */
    fun uploadMedia(mediaArr: List<String>, counselingNo: String, type: String)

    //CounselingInfo
    fun loadCounselingInfo()

    //Message
    fun loadOldMessage()
    fun loadMoreMessage(lastMessageNo: Int)
    fun onScroll(firstItem: Int, lastItem: Int, upside: Boolean)
    fun searchChat(searchDate: String)
    fun updateReadNo()

    //CounselingProcess
    fun onFinishCounseling()
    fun showSurvey()
    fun showDalneFen()
    fun showEapSituationCheck()
    fun showReview() // 상담 리뷰

    //UI
    fun onClickSmoothDown()
    fun onClickDown()
    fun onSuccessAndReplace(remoteMessage: ChatMessage)
    fun startTimer(finishDateTime: String)
    fun stopTimer()
    fun onShowCounselInfo()
    fun onPushWaitingQue(msg: String, type: String)
    fun switchRealTimeMessaging(isOn : Boolean)
}
