/*
 * Routes setting-screen actions to the view model. A toggle action is first logged to Mixpanel
 * with page, notification type, consent and platform properties, and then passed to
 * updateDaltaViaToggle with the same checked state.
 */
package com.peldator.trost2.domain.client.setting

import app.di.AppDependencies
import mvi.base.BaseActionDispatcher
import org.json.JSONException
import org.json.JSONObject

class SettingActionHandler(
    val viewModel: ClientSettingViewModel
) : BaseActionDispatcher<SettingAction>(viewModel) {

    override fun dispatchAction(action: SettingAction) {
        when (action) {
            is SettingAction.UpdateDaltaViaStatus -> {
                trackPushToggle(action.isChecked)
                viewModel.updateDaltaViaToggle(action.isChecked)
            }
        }
    }

    private fun trackPushToggle(isChecked: Boolean) {
        val properties = JSONObject().apply {
            try {
                put("페이지이름", "설정")
                put("알림유형", "커뮤니티푸시")
                put("알림설정", if (isChecked) "동의" else "비동의")
                put("플랫폼", "App")
            } catch (e: JSONException) {
                // A JSON failure is only printed, and the event is still tracked with whatever
                // properties were put before it.
                e.printStackTrace()
            }
        }
        AppDependencies.mixpanelAPI.track("설정알림선택", properties)

    }

}
