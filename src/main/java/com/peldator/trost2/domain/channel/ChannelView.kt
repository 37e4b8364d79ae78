/*
 * Lists what the channel presenter may ask of its screen. It covers refreshing or scrolling the
 * message list and showing or hiding the floating answer panel and the menu-list panel built from
 * a message. It also reports panel visibility and the floating panel's measured height, and gives
 * progress and toast feedback.
 */
package com.peldator.trost2.domain.channel

import app.mvp.BaseView
import app.chat.ChannelMessage

interface ChannelView : BaseView<ChannelPresenter2> {
    fun scrollToBottom()
    fun refreshListFromFirstTo(position: Int)
    fun refreshList()
    fun refreshIndexOf(position: Int)
    fun showAndBindFloatingButton(channelMessage: ChannelMessage)
    fun hideFloatingButton()
    fun hideMenuListButton()
    fun isShowFloatingButton(): Boolean
    override fun startProgress()
    override fun endProgress()
    fun refreshList(size: Int)
    fun showScrollingViews(date: String)
    fun showAndBindMenuListButton(channelMessage: ChannelMessage)
    fun isShowMenuListButton(): Boolean

    val floatingButtonHeight: Int
    override fun setPresenter(presenter: ChannelPresenter2)
    override fun toast(resId: Int)
    override fun toast(resId: Int, msg: String)
    override fun toast(msg: String?)
}
