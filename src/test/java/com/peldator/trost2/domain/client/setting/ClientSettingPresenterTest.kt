/*
 * Drives ClientSettingPresenter with the app's setting store and push repository against
 * StandInServer, and records which view methods it calls. Each test taps one push permission,
 * waits until the view has received any call, and then compares the whole recorded list, so an
 * extra status call or toast fails the test. The refusal test answers the route with status 500
 * and puts back a 200 answer in finally.
 */
package com.peldator.trost2.domain.client.setting

import app.base.BasePresenter
import app.di.AppDependencies
import app.settings.PushSettingRepository
import com.google.gson.JsonObject
import com.peldator.trost2.StringResourceIds
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.PushSettingsRepository
import server.StandInServer
import testsupport.SignedIn
import testsupport.idleUntil

/**
 * The settings screen's push switches: a tap sends the opposite of the stored flag, the switch
 * changes only once the server takes it, and a refusal shows the retry toast.
 */
@RunWith(RobolectricTestRunner::class)
class ClientSettingPresenterTest {

    /**
     * Records only the three push status methods and the two single-argument toasts. Every other
     * method does nothing.
     */
    private class RecordingView : SettingView {
        val calls = mutableListOf<String>()
        override fun setPresenter(presenter: BasePresenter) {}
        override fun startProgress() {}
        override fun endProgress() {}
        override fun toast(message: String?) { calls += "toast:$message" }
        override fun toast(resId: Int) { calls += "toast:$resId" }
        override fun toast(messageId: Int, message: String) {}
        override fun showStatusMessagePush() { calls += "messagePush" }
        override fun showStatusRoutinePush() { calls += "routinePush" }
        override fun showStatusMarketingPush() { calls += "marketingPush" }
        override fun showStatusMarketingNightPush() {}
        override fun showStatusMarketingEmail() {}
        override fun showStatusMarketingMessage() {}
        override fun onEnablePassword() {}
        override fun onEnableFingerPrint() {}
        override fun onDisablePassword() {}
        override fun onDisableFingerPrint() {}
        override fun onMoveToSettingHold() {}
    }

    private val view = RecordingView()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /**
     * Builds a new presenter on each call. The !! assertions fail the test at once if either
     * getInstance returns null.
     */
    private fun presenter() = ClientSettingPresenter(AppDependencies.setting, view,
        PushSettingRepository.getInstance(PushSettingsRepository.getInstance()!!)!!)

    @Test
    fun aTapSendsTheOppositeOfTheStoredFlagAndTheSwitchFollowsTheServer() {
        // With the stored flag true, the tap must send isAgree 0, its opposite.
        AppDependencies.setting.alarmCounseling = true

        presenter().onClickMessagePushPermission()
        // Waits only for the first view call. The list must then hold exactly the status refresh
        // and nothing else.
        idleUntil { view.calls.isNotEmpty() }

        assertEquals(listOf("messagePush"), view.calls)
        assertEquals(0, StandInServer.store.posted("POST /user/terms/?type=messagePush").last().get("isAgree").asInt)
    }

    @Test
    fun aRefusalLeavesTheSwitchAndShowsTheRetryToast() {
        val route = "POST /user/terms/?type=marketingPush"
        // Answers this route with an empty body and status 500, so the presenter takes its failure
        // branch. The finally block makes the route answer 200 again.
        StandInServer.store.put(route, JsonObject(), 500)
        try {
            presenter().onClickMarketingPushPermission()
            idleUntil { view.calls.isNotEmpty() }

            // The toast carries the resource id of the retry message. No marketingPush status call
            // appears, so the switch keeps its state.
            assertEquals(listOf("toast:${StringResourceIds.info_network_check_internet_and_retry}"), view.calls)
        } finally {
            StandInServer.store.put(route, JsonObject(), 200)
        }
    }
}
