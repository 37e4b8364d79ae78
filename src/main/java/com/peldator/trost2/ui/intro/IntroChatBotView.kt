/*
 * Defines the presenter actions for the chat-bot intro screen: sending messages and answers,
 * setting and deleting alarm times, choosing feelings and strength, submitting bottom-sheet picks,
 * and controlling socket listening. It extends BasePresenter. Its onStart and onStop only call
 * BasePresenter's defaults, so implementers do not have to override them.
 */
package com.peldator.trost2.ui.intro

import app.base.BasePresenter
import app.chat.ChannelMessage
import com.google.gson.JsonObject
import com.peldator.trost2.common.worker.TimerUnit

interface IntroChatBotView: BasePresenter {
    fun sendMessage(message: String)
    fun sendData(key: String)
    fun sendAnswer(message: ChannelMessage, key: String, value: String, optionsForServer: JsonObject?)
    /**
     * alarmId defaults to 0 when the caller leaves it out.
     */
    fun selectTime(missionId: Int, title: String, dayWeek: String, time: String, alarmId: Int = 0)
    fun deleteTime(missionId: Int, alarmId: Int, timer: List<TimerUnit>)
    fun showFeeling()
    fun selectFeeling(feeling: String?, emotion: String?, strength: Int, added: String?, deleted: String?)
    fun selectStrength(strength: Int)
    /**
     * Takes only the index and labels, without the keys that SubmitBottomsheet also delivers.
     */
    fun submitBottomsheet(index: Int, args: List<String>)
    fun stopListen()
    fun startListen()
    fun connectSocket(userId: String)
    fun stopCurrentDialog(key: String, name: String)
    override fun onStart() {
        super.onStart()

    }
    override fun onStop() {
        super.onStop()
    }
}
