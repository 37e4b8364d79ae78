/*
 * View contract for the settings screen. Besides the BaseView presenter, progress and toast hooks,
 * it shows the status of each message, routine and marketing push or channel, turns the password
 * and fingerprint options on or off, and moves to the hold screen.
 */
package com.peldator.trost2.domain.client.setting

import app.base.BasePresenter
import app.base.BaseView

interface SettingView: BaseView {

    override fun setPresenter(presenter: BasePresenter)
    override fun startProgress()
    override fun endProgress()
    override fun toast(message: String?)
    override fun toast(resId: Int)
    override fun toast(messageId: Int, message: String)

    // PUSH 설정
    fun showStatusMessagePush()
    fun showStatusRoutinePush()

    // 마케팅
    fun showStatusMarketingPush()
    fun showStatusMarketingNightPush()
    fun showStatusMarketingEmail()
    fun showStatusMarketingMessage()
    fun onEnablePassword()
    fun onEnableFingerPrint()
    fun onDisablePassword()
    fun onDisableFingerPrint()
    fun onMoveToSettingHold()

}
