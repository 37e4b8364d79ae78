/*
 * Presenter contract for the settings screen: lifecycle start and stop, click handlers for push
 * and marketing permissions, cache removal at a nullable path that returns a Boolean, hold, and
 * logout.
 */
package com.peldator.trost2.domain.client.setting

import app.base.BasePresenter

interface SettingPresenter: BasePresenter {
    override fun onStart()
    override fun onStop()

    // PUSH 설정
    fun onClickMessagePushPermission()
    fun onClickRoutinePushPermission()

    // 마케팅
    fun onClickMarketingPushPermission()
    fun onClickMarketingNightPushPermission()
    fun onClickMarketingSMSPermission()
    fun onClickMarketingEmailPermission()
    fun removeCache(path: String?): Boolean

    fun onClickHold()

    fun logOut()


}
