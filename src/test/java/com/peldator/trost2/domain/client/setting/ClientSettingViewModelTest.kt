/*
 * Builds ClientSettingViewModel on the real NotificationSettingRepositoryImpl. Its remote part is
 * a Retrofit client for NotificationApi and TermsApi, whose requests the tests expect
 * StandInServer to answer, and its local part is the in-memory local object. The tests show that a
 * newly created view model syncs the community flag and sends an effect. nextEffect reads those
 * effects one at a time, and the tests compare the flag in the server's stored answer with the
 * local one. Tests that make a route fail put its answer back in finally.
 */
package com.peldator.trost2.domain.client.setting

import app.error.ErrorCallAdapterFactory
import app.notification.repository.NotificationSettingRepositoryImpl
import app.notification2.NotificationSettingRepositoryImpl as RemoteNotificationSettings
import com.google.gson.JsonObject
import com.peldator.trost2.data.notification.NotificationApi
import com.peldator.trost2.data.notification.TermsApi
import daltavia.DaltaViaSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import testsupport.idleUntil

/**
 * The settings screen's community push toggle: ClientSettingViewModel through the app's
 * notification-setting repository and its APIs, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ClientSettingViewModelTest {

    /**
     * The route key used both to read the server's stored settings answer and to replace it.
     */
    private val settings = "GET /notification/settings"

    /** The device's stored community flag. */
    private val local = object : DaltaViaSettings {
        // Starts as true. Tests set it against the server's flag so that a sync or a toggle
        // visibly changes it.
        var stored = true
        override val daltaViaChecked: Boolean get() = stored
        override fun setDaltaViaStatus(isChecked: Boolean) { stored = isChecked }
    }

    private lateinit var retrofit: Retrofit

    @Before
    fun startStandIn() {
        StandInServer.start()
        // Rebuilt before each test, after StandInServer.start().
        retrofit = Retrofit.Builder()
            .baseUrl("https://api.demoapp.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .build()
    }

    private fun viewModel() = ClientSettingViewModel(
        NotificationSettingRepositoryImpl(
            RemoteNotificationSettings(retrofit.create(NotificationApi::class.java), retrofit.create(TermsApi::class.java)),
            local
        )
    )

    /** Waits on the main looper for the next effect the view model sends. */
    private fun ClientSettingViewModel.nextEffect(): SettingEvent {
        var effect: SettingEvent? = null
        // Main.immediate starts the collector right away on the main thread, so it is already
        // waiting when idleUntil lets the view model's work run. first() takes a single effect and
        // ends the collection.
        CoroutineScope(Dispatchers.Main.immediate).launch { effect = effectChannel.first() }
        idleUntil { effect != null }
        return effect!!
    }

    /**
     * Reads the flag from the settings answer the store currently holds, so it reflects any toggle
     * the server has accepted.
     */
    private fun serverFlag(): Boolean = StandInServer.store.answer("", settings)!!.body.asJsonObject
        .getAsJsonObject("data").get("isAllowDaltaVia").asBoolean

    @Test
    fun syncTakesTheServersFlagAndStoresIt() {
        // Sets the local flag to the opposite of the server's. The assertions below can then pass
        // only if the sync copied the server's value.
        local.stored = !serverFlag()

        val effect = viewModel().nextEffect()

        assertEquals(SettingEvent.SuccessSyncPushToggle(notification.NotificationSetting(serverFlag())), effect)
        assertEquals(serverFlag(), local.stored)
    }

    @Test
    fun syncFallsBackToTheStoredFlagWhenTheServerRefuses() {
        val store = StandInServer.store
        val held = store.answer("", settings)!!.body
        // The 500 answer carries result false and a message. The effect still reports success,
        // built from the local flag, which is set to false below.
        store.put(settings, JsonObject().apply {
            addProperty("result", false)
            addProperty("message", "잠시 후 다시 시도해주세요.")
        }, 500)
        try {
            local.stored = false
            val effect = viewModel().nextEffect()
            assertEquals(SettingEvent.SuccessSyncPushToggle(notification.NotificationSetting(false)), effect)
        } finally {
            // Restores the answer saved before the put.
            store.put(settings, held)
        }
    }

    @Test
    fun toggleUpdatesServerAndStoredFlag() {
        val viewModel = viewModel()
        // Consumes the sync effect sent at creation, so the next effect read is the toggle's.
        viewModel.nextEffect()
        // Toggling to the opposite of the server's flag makes each check below meaningful,
        // whichever flag the store starts with.
        val turnOn = !serverFlag()

        viewModel.updateDaltaViaToggle(turnOn)

        assertEquals(SettingEvent.UpdateDaltaViaToggle(turnOn), viewModel.nextEffect())
        assertEquals(turnOn, serverFlag())
        assertEquals(turnOn, local.stored)
        // This route has no slash before the query, unlike the push routes in
        // ClientSettingActivityTest. The posted isAgree is 1 for on and 0 for off.
        val posted = StandInServer.store.posted("POST /user/terms?type=isAllowDaltaVia").last()
        assertEquals(if (turnOn) 1 else 0, posted.get("isAgree").asInt)
    }

    @Test
    fun refusedToggleReportsFailureAndKeepsTheStoredFlag() {
        val route = "POST /user/terms?type=isAllowDaltaVia"
        val store = StandInServer.store
        val viewModel = viewModel()
        viewModel.nextEffect()
        val before = local.stored
        // The failure body carries only a message.
        store.put(route, JsonObject().apply { addProperty("message", "잠시 후 다시 시도해주세요.") }, 500)
        try {
            viewModel.updateDaltaViaToggle(!before)

            // After the failure, both the stored flag and the server's flag must keep the value
            // they had before the toggle.
            assertEquals(SettingEvent.UpdatePushToggleFailed, viewModel.nextEffect())
            assertEquals(before, local.stored)
            assertEquals(before, serverFlag())
        } finally {
            store.put(route, JsonObject(), 200)
        }
    }
}
