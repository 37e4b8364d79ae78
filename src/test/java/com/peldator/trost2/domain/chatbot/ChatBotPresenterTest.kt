package com.peldator.trost2.domain.chatbot

import app.chat.ChannelMessage
import app.chat.isStateOk
import app.chatbot.intro.BotMessageAdapter
import app.core.ProviderModule
import app.di.AppDependencies
import com.google.gson.JsonParser
import com.peldator.trost2.ui.intro.FocusListener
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

/** What the chatbot screen's presenter does with the bot's messages and the user's choices. */
@RunWith(RobolectricTestRunner::class)
class ChatBotPresenterTest {

    @get:Rule val isolation = Isolation()

    /** The screen: it records what it was told to do, by method and arguments. */
    private val told = mutableListOf<String>()
    /**
     * Each call is recorded as its method name followed by its arguments in parentheses, for
     * example "moveToProfile(p7)"; a call with no arguments has null args, which orEmpty turns
     * into "()". The handler returns null, which fits only view methods that return no primitive
     * value.
     */
    private val view = Proxy.newProxyInstance(ChatBotView::class.java.classLoader, arrayOf(ChatBotView::class.java)) { _, method, args ->
        told.add(method.name + args.orEmpty().joinToString(",", "(", ")"))
        null
    } as ChatBotView

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The focus listener is a proxy that ignores every call; the adapter only needs one to exist.
     */
    private val adapter = BotMessageAdapter(context, Proxy.newProxyInstance(FocusListener::class.java.classLoader, arrayOf(FocusListener::class.java)) { _, _, _ -> null } as FocusListener)
    /**
     * Set in signIn, because the presenter takes AppDependencies.socketHandler, and that is read
     * only after SignedIn.startWithBotSocket has run.
     */
    private lateinit var presenter: ChatBotPresenter

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.startWithBotSocket()
        // The same adapter is passed for two parameters, and the last argument is null.
        presenter = ChatBotPresenter(
            view, adapter, adapter, ProviderModule.provideIntroBotSocketRepository(), ProviderModule.provideEmotionRecordRepository(),
            ProviderModule.provideCounselingLetterRepository(), ProviderModule.provideMissionAlarmRepository(), AppDependencies.socketHandler, null
        )
    }

    /** As its screen does on closing: a presenter left listening on the shared socket would take the next test's messages. */
    @After
    fun stopListening() {
        presenter.stopListen()
    }

    /**
     * This is a getter, so it reads the adapter again on each access; the idleUntil checks
     * therefore see rows that arrive while they poll.
     */
    private val rows get() = (0 until adapter.itemCount).map { adapter.getItem(it) }

    /**
     * Adds a bot message without the socket: the JSON is parsed into a ChannelMessage, and the !!
     * fails the test if ChannelMessage.of returns null for it.
     */
    private fun botSays(json: String) = adapter.add(ChannelMessage.of(JsonParser.parseString(json).asJsonObject)!!)

    @Test
    fun theBotsMenuIsAnsweredWithTheChosenKeyAndTheBotGoesOn() {
        presenter.startListen()
        presenter.connectSocket("1001")
        // Waits until the menu row offering goal_sleep has arrived and passes isStateOk, so the
        // choice is made on a menu that is ready.
        idleUntil { rows.any { it.options?.has("goal_sleep") == true && it.isStateOk() } }
        val menu = rows.indexOfFirst { it.options?.has("goal_sleep") == true }

        // onSelect takes the row's index in the adapter and the key of the chosen option.
        presenter.onSelect(menu, "goal_sleep")
        // The menu becomes the user's answer, and the bot's next messages follow it.
        assertEquals("잠을 잘 자고 싶어요", adapter.getItem(menu).message)
        idleUntil { rows.any { it.message == "지금 기분은 어떠세요?" } }
        // Argument 3 of the last sendAnswer that was posted carries the chosen key.
        assertEquals("goal_sleep", StandInServer.store.posted("SOCKET sendAnswer").last().getAsJsonArray("args")[3].asString)
    }

    @Test
    fun anAnswerSentAsTheScreenClosesIsNotSentAgain() {
        presenter.startListen()
        presenter.connectSocket("1001")
        idleUntil { rows.any { it.options?.has("goal_sleep") == true && it.isStateOk() } }

        // Counts what the server has received for both socket events; it is called once before the
        // choice and once after.
        val sent = { listOf("enterJaldeVelBot", "sendAnswer").map { StandInServer.store.posted("SOCKET $it").size } }
        val before = sent()

        presenter.onSelect(rows.indexOfFirst { it.options?.has("goal_sleep") == true }, "goal_sleep")
        // Stopping right after the choice stands for the screen closing while the answer is still
        // waiting for the bot.
        presenter.stopListen()
        // Well past the 5 s in which a resend waits for the bot's answer: the room is not entered
        // again, and the answer went once.
        Thread.sleep(7_000)
        // The enter count is unchanged and the answer count has grown by exactly one.
        assertEquals(listOf(before[0], before[1] + 1), sent())
    }

    @Test
    fun linksActionsAndPartnerButtonsOpenTheirScreens() {
        // Rows 0 and 1 are menus with a report target, one with an id and one for the list; row 2
        // is a partner button with partnerID p7, and row 3 is a partner button with no partnerID.
        botSays("""{"id": 1, "type": "menuList", "message": "", "data": {"target": "https://app.example/preCounselingReport/?id=3"}}""")
        botSays("""{"id": 2, "type": "menuList", "message": "", "data": {"target": "https://app.example/preCounselingReport/list/"}}""")
        botSays("""{"id": 3, "type": "recommendPartnerButton", "message": "", "data": {"partnerID": "p7"}}""")
        botSays("""{"id": 4, "type": "recommendPartnerButton", "message": "", "data": {}}""")
        idleUntil { adapter.itemCount == 4 }

        // The "link" choice on row 0 opens the target as a plain web page; the "action" choice
        // picks the report screen or the report list screen, according to the row's target.
        presenter.onSelect(0, "link")
        presenter.onSelect(0, "action")
        presenter.onSelect(1, "action")
        presenter.onSelect(2, "recommendPartnerButton")
        // The row without a partnerID still calls moveToProfile, with nothing printed for its
        // argument.
        presenter.onSelect(3, "recommendPartnerButton")
        // There are six choices but five expected calls: index -1 records no move.
        presenter.onSelect(-1, "link")
        // Only the move calls are compared; any other view calls the presenter makes are ignored.
        assertEquals(
            listOf(
                "moveToCommonWeb(https://app.example/preCounselingReport/?id=3)",
                "moveToPreCounselingReport(https://app.example/preCounselingReport/?id=3)",
                "moveToPreCounselingReportList(https://app.example/preCounselingReport/list/)",
                "moveToProfile(p7)", "moveToProfile()",
            ),
            told.filter { it.startsWith("move") },
        )
    }

    @Test
    fun aNewAlarmIsSetOnEachChosenDay() {
        botSays("""{"id": 1, "type": "menuList", "message": "", "data": {"options": {"missionID": 1, "title": "마음 기록"}}}""")
        idleUntil { adapter.itemCount == 1 }

        // The day names in "월, 수" reach the server as weeks "1,3".
        presenter.selectTime(1, "마음 기록", "월, 수", "08:30", 0)
        // onRegisterAlarm being recorded signals that the alarm POST has finished, so the last
        // posted body is the one to check.
        idleUntil { told.any { it.startsWith("onRegisterAlarm") } }
        assertEquals("1,3", StandInServer.store.posted("POST /mission/alarm/").last().get("weeks").asString)
    }

    @Test
    fun aModifyAlarmChoiceOpensTheAlarmSheetAndSendsNoAnswer() {
        // The key is the missionAlarmManager_modify_ prefix followed by the alarm's id; the
        // assertion below expects its numbers 1 and 4 to come out as the first arguments.
        val key = "missionAlarmManager_modify_trost_mission_alarm_1_4_1,3_08:30"
        botSays("""{"id": 1, "type": "menuList", "message": "", "options": {"$key": "알람 바꾸기"}, "data": {"options": {"missionID": 1, "title": "마음 기록"}}}""")
        idleUntil { adapter.itemCount == 1 }

        presenter.onSelect(0, key)
        // told.toString() is the failure message, so a failing run shows every recorded call.
        assertTrue(told.toString(), told.any { it.startsWith("showAlarmModifySetting(1,4,마음 기록,") })
        // The menu stays the bot's: it is not turned into the user's answer.
        assertEquals("menuList", adapter.getItem(0).type)
    }
}
