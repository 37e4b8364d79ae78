/*
 * Presenter contract for the channel screen: start and stop, loading older messages for a visible
 * range, saving the history number and sending chosen answers.
 */
package com.peldator.trost2.domain.channel

import app.base.BasePresenter
import app.chat.ChannelMessage

interface ChannelPresenter2 : BasePresenter {
    override fun onStart()
    fun getOldMessage(firstItem: Int, lastItem: Int)
    override fun onStop()
    val isFirstLoadDone: Boolean
    fun saveHistoryNo()

    /**
     * 선택질문
     */
    fun sendAnswer(type: String, answerId: String, channelMessage: ChannelMessage)
}
