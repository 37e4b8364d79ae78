/*
 * Tests MissionPresenterImpl with no Android views. A hand-written MissionView logs each callback
 * as a word in events. A MissionApi object logs each post in posted and answers onSuccess or
 * onDataNotAvail depending on postFails. A reflection proxy provides the UserDataStore and answers
 * only getClientName. Each test builds a fresh presenter with counselingNo 42 and compares the
 * logs in order, so the order of view calls is part of what is checked.
 */
package com.peldator.trost2.domain.mission

import app.mission2.MissionApi
import app.session.UserDataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The counselor's mission form: when it may be sent, what is posted, and the greeting. */
class MissionPresenterImplTest {

    /**
     * Shared log of view callbacks; tests clear it before the step under check, so setup calls do
     * not count.
     */
    private val events = mutableListOf<String>()
    private val posted = mutableListOf<Triple<Int, String, String>>()
    /**
     * When false, showPrompt logs the prompt but never calls positive, which plays a declined
     * confirmation.
     */
    private var confirmPrompt = true
    private var postFails = false

    private val view = object : MissionView {
        override fun setPresenter(presenter: MissionPresenter) {}
        override fun onEnableSubmit() { events += "enable" }
        override fun onDisableSubmit() { events += "disable" }
        override fun onGreetingUser(name: String) { events += "hello $name" }
        override fun moveToBack() { events += "back" }
        // Alerts are accepted at once, so anything the presenter runs on confirmation happens
        // inside the same call.
        override fun showAlert(message: String, positive: () -> Unit) { events += "alert"; positive() }
        override fun showPrompt(message: String, positive: () -> Unit) { events += "prompt"; if (confirmPrompt) positive() }
        override fun toast(message: String?) {}
        override fun toast(resId: Int, message: String) {}
        override fun toast(resId: Int) {}
        override fun endProgress() {}
        override fun startProgress() {}
    }

    private val api = object : MissionApi {
        override fun getStatusMissionRegister(counselingNo: Int, callback: MissionApi.MissionStatusCallback) {}
        override fun postMission(counselingNo: Int, title: String, content: String, callback: MissionApi.MissionPostCallback) {
            posted += Triple(counselingNo, title, content)
            if (postFails) callback.onDataNotAvail() else callback.onSuccess()
        }
    }

    /**
     * Every method other than getClientName returns null, and a proxy method with a primitive
     * return type would throw on that null, so the presenter may call only getClientName and
     * object-returning methods here.
     */
    private fun settings(clientName: String) = Proxy.newProxyInstance(
        UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)
    ) { _, method, _ -> if (method.name == "getClientName") clientName else null } as UserDataStore

    private fun presenter(clientName: String = "지민") = MissionPresenterImpl(view, api, settings(clientName), counselingNo = 42)

    @Test
    fun submitIsEnabledByEitherFieldOrNoMissionAndDisabledWhenAllClear() {
        val p = presenter()
        p.updateTitle("")
        p.updateContent("a")
        p.updateContent("")
        p.checkMission(true)
        p.checkMission(false)
        // Trace: the empty title gives disable, content a gives enable, clearing the content gives
        // disable, ticking no mission gives enable, and unticking with both fields empty gives
        // disable.
        assertEquals(listOf("disable", "enable", "disable", "enable", "disable"), events)
    }

    @Test
    fun typedMissionIsPostedWithoutPromptThenScreenCloses() {
        val p = presenter()
        p.updateTitle("산책")
        p.updateContent("매일 10분")
        events.clear()
        p.submitMission()
        assertEquals(listOf(Triple(42, "산책", "매일 10분")), posted)
        // A typed mission needs no prompt; the success alert is accepted, and then the view is
        // sent back.
        assertEquals(listOf("alert", "back"), events)
    }

    @Test
    fun noMissionAsksFirstAndPostsEmptyFieldsOnlyWhenConfirmed() {
        val p = presenter()
        p.updateTitle("산책")
        p.checkMission(true)
        confirmPrompt = false
        p.submitMission()
        assertEquals(emptyList<Triple<Int, String, String>>(), posted)
        confirmPrompt = true
        p.submitMission()
        // Declining posts nothing, and confirming posts an empty title and content even though a
        // title was typed.
        assertEquals(listOf(Triple(42, "", "")), posted)
    }

    @Test
    fun failedPostIsToldAndTheScreenStaysWithTheTypedMission() {
        val p = presenter()
        p.updateTitle("산책")
        p.updateContent("매일 10분")
        p.checkMission(true)
        postFails = true
        events.clear()
        p.submitMission()
        assertEquals(listOf("prompt", "alert"), events)
        p.checkMission(false)
        events.clear()
        postFails = false
        p.submitMission()
        // The failed no-mission post sent empty fields; after unticking, the typed title and
        // content go out, showing the fields were kept.
        assertEquals(listOf(Triple(42, "", ""), Triple(42, "산책", "매일 10분")), posted)
        assertEquals(listOf("alert", "back"), events)
    }

    @Test
    fun greetingKeepsAtMostSixCharactersOfTheClientName() {
        presenter("가나다라마바사아").initLayout()
        presenter("지민").initLayout()
        // Eight characters are cut to the first six, and a two-character name passes whole.
        assertEquals(listOf("hello 가나다라마바", "hello 지민"), events)
    }
}
