/*
 * Lists the requests the chatbot screen makes of its presenter: sending text and structured
 * answers, choosing a feeling and its strength, changing alarm times, connecting the socket and
 * listening, and controlling dialogs. The onStart and onStop default bodies only forward to
 * BasePresenter.
 */
package com.peldator.trost2.domain.chatbot

import app.base.BasePresenter
import app.chat.ChannelMessage
import com.google.gson.JsonObject
import com.peldator.trost2.common.worker.TimerUnit

interface ChatPresenterContract : BasePresenter {

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun sendMessage(message : String)

    fun selectFeeling(feeling: String?, emotion: String?, strength: Int?, added : String?, deleted : String?)

    fun showFeeling()

    fun selectStrength(strength: Int)

    fun startListen()
    fun stopListen()

    fun sendAnswer(message: ChannelMessage, key: String, value: String, optionsForServer: JsonObject?)

    fun sendData(key: String)

    fun deleteTime(missionId: Int, alarmId: Int, timer: List<TimerUnit>)

    /**
     * Callers that leave out alarmId pass 0.
     */
    fun selectTime(missionId: Int, title: String, dayWeek: String, time: String, alarmId: Int = 0)

    fun stopCurrentDialog(key: String, name: String)

    fun connectSocket(userId: String)

    fun submitBottomsheet(index: Int, args: List<String>)
}
