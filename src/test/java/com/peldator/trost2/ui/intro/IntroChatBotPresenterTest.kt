package com.peldator.trost2.ui.intro

import app.chat.ChannelMessage
import app.chat.isStateOk
import app.chatbot.intro.BotMessageAdapter
import app.core.ProviderModule
import app.di.AppDependencies
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.lang.reflect.Proxy

/** What the first-run chatbot's presenter does with the bot's messages and the user's choices. */
@RunWith(RobolectricTestRunner::class)
class IntroChatBotPresenterTest {

    @get:Rule val isolation = Isolation()

    /** The screen: it records what it was told to do, by method and arguments. */
    private val told = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(IntroView::class.java.classLoader, arrayOf(IntroView::class.java)) { _, method, args ->
        told.add(method.name + args.orEmpty().joinToString(",", "(", ")"))
        null
    } as IntroView

    private val context = RuntimeEnvironment.getApplication()
    private val adapter = BotMessageAdapter(context, Proxy.newProxyInstance(FocusListener::class.java.classLoader, arrayOf(FocusListener::class.java)) { _, _, _ -> null } as FocusListener)
    private lateinit var presenter: IntroChatBotPresenter

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        presenter = IntroChatBotPresenter(
            view, adapter, adapter, ProviderModule.provideIntroBotSocketRepository(), ProviderModule.provideEmotionRecordRepository(),
            ProviderModule.provideCounselingLetterRepository(), ProviderModule.provideMissionAlarmRepository(), AppDependencies.socketHandler
        )
    }

    /** As its screen does on closing: a presenter left listening on the shared socket would take the next test's messages. */
    @After
    fun stopListening() {
        presenter.stopListen()
    }

    private val rows get() = (0 until adapter.itemCount).map { adapter.getItem(it) }

    private fun botSays(json: String) = adapter.add(ChannelMessage.of(JsonParser.parseString(json).asJsonObject)!!)

    @Test
    fun theBotsMenuIsAnsweredWithTheChosenKeyAndTheBotGoesOn() {
        presenter.startListen()
        presenter.connectSocket("1001")
        idleUntil { rows.any { it.options?.has("goal_sleep") == true && it.isStateOk() } }
        val menu = rows.indexOfFirst { it.options?.has("goal_sleep") == true }

        presenter.onSelect(menu, "goal_sleep")
        // The menu becomes the user's answer, and the bot's next messages follow it.
        assertEquals("잠을 잘 자고 싶어요", adapter.getItem(menu).message)
        idleUntil { rows.any { it.message == "지금 기분은 어떠세요?" } }
        assertEquals("goal_sleep", StandInServer.store.posted("SOCKET sendAnswer").last().getAsJsonArray("args")[3].asString)
    }

    @Test
    fun keysOfOtherScreensOpenThemInsteadOfAnswering() {
        botSays("""{"id": 1, "type": "menuList", "message": "", "options": {"hctrost://routine": "루틴 보기"}}""")
        idleUntil { adapter.itemCount == 1 }

        presenter.onSelect(0, "hctrost://routine")
        presenter.onSelect(0, "counselingMain")
        presenter.onSelect(0, "findPartners")
        presenter.onSelect(0, "myCoupon")
        // These leave the menu as it was, to be answered on return.
        assertEquals(
            listOf("moveToScheme(hctrost://routine)", "moveToCounselingList()", "moveToFindPartner()", "moveToCoupon()"),
            told.filter { it.startsWith("move") },
        )
        assertEquals("menuList", adapter.getItem(0).type)
    }

    @Test
    fun aModifyAlarmChoiceOpensTheAlarmSheetAndSendsNoAnswer() {
        val key = "missionAlarmManager_modify_trost_mission_alarm_1_4_1,3_08:30"
        botSays("""{"id": 1, "type": "menuList", "message": "", "options": {"$key": "알람 바꾸기"}, "data": {"options": {"missionID": 1, "title": "마음 기록"}}}""")
        idleUntil { adapter.itemCount == 1 }

        presenter.onSelect(0, key)
        assertTrue(told.toString(), told.any { it.startsWith("showAlarmModifySetting(1,4,마음 기록,") })
        // The menu stays the bot's: it is not turned into the user's answer.
        assertEquals("menuList", adapter.getItem(0).type)
    }
}
