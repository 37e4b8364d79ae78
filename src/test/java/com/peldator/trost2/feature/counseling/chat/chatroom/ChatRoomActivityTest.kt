package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.counseling.dialog.SelectCalendarDialogFragment
import app.di.AppDependencies
import app.review.sheet.ReviewSurveyFragment
import app.session.SocketClient
import calendar.CalendarDay
import chat.model.ChatMessage
import chat.room2.MessageAdapter
import chat.upload.UploadStatus
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivity
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivity
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import counseling4.MessageRecord
import gallery.image.ImageFile
import io.realm.Realm
import io.socket.client.Ack
import io.socket.thread.EventThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import socket.SocketHandler
import socket.SocketManager
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO

/** The chat room: the room's log comes over the socket (its listeners once, though the server refuses an entry), a message or a photo sent joins it (the photo drawn, and opened in the viewer, whose every page of the album is drawn; one whose upload was refused, once resent), the counselor's panel and letter button open their services, a day picked in the room's calendar is searched, and the client answers the counseling check, the intake form and the satisfaction survey that the room opens. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomActivityTest {

    @get:Rule val isolation = Isolation()

    /** A photo sent joins the room's album on the shared stand-in: the album goes back as it was for the next test. */
    private val album = StandInServer.start().let { StandInServer.store.answer("", "POST /upload/album/")!!.body.deepCopy() }

    @After
    fun putTheAlbumBack() = StandInServer.store.put("POST /upload/album/", album)

    @Test
    fun theLogLoadsAndASentMessageJoinsIt() {
        val activity = clientRoom()
        val (list, messages) = loadedLog(activity)
        // The input bar lies on the screen, under the list.
        val send = activity.findViewById<View>(R.id.chatting_btn_send)
        val at = IntArray(2).also { send.getLocationInWindow(it) }
        assertTrue(send.isShown && send.height > 0 && at[1] + send.height <= activity.window.decorView.height)

        activity.findViewById<EditText>(R.id.chat_edit).setText("오늘도 고마워요")
        activity.findViewById<View>(R.id.chatting_btn_send).performClick()

        idleUntil { messages.getMessages().any { it.message == "오늘도 고마워요" } }
        val sent = StandInServer.store.posted("SOCKET sendMessage").last().getAsJsonArray("args")
        assertEquals(701, sent[0].asInt)
        assertEquals("오늘도 고마워요", sent[1].asString)
        assertEquals("", activity.findViewById<EditText>(R.id.chat_edit).text.toString())
    }

    @Test
    fun aFirstVisitShowsTheLogOneMessageAfterAnother() {
        // A log of two: each message comes in as a typing bubble, then shows as itself (after 2 s, then 3 s more).
        val held = StandInServer.store.answer("", "SOCKET counseling")!!.body
        StandInServer.store.put("SOCKET counseling", held.deepCopy().asJsonObject.apply { getAsJsonArray("701").let { while (it.size() > 2) it.remove(2) } })
        try {
            val list = clientRoom(first = true).findViewById<RecyclerView>(R.id.chat_lv_list)
            idleUntil { viewWithText(list, "안녕하세요, 상담을 시작하겠습니다.") != null && viewWithText(list, "네, 잘 부탁드립니다.") != null }
        } finally {
            StandInServer.store.put("SOCKET counseling", held)
        }
    }

    @Test
    fun aRefusedEntryKeepsTheRoomsListenersOnce() {
        val intent = clientRoomIntent()
        // The server refuses the room's first entry: it answers the entry with a failure and sends no log.
        val socket = AppDependencies.socketHandler
        val refused = CountDownLatch(1)
        AppDependencies.socketHandler = object : SocketClient by socket {
            override fun emit(event: String, vararg args: Any?) {
                if (event == "enterCounseling" && refused.count > 0) {
                    EventThread.exec { (args.last() as Ack).call("enterCounseling-Fail"); refused.countDown() }
                } else socket.emit(event, *args)
            }
        }
        isolation.start(ChatRoomActivity::class.java, intent)
        idleUntil { refused.count == 0L }
        // The room reconnects the socket, which keeps the listeners the room gave it.
        assertEquals(1, SocketManager.instance.listeners("loadMessage").size)
    }

    @Test
    fun theCounselorsPanelOpensTheMissionAndTheSummaryForTheRoom() {
        val activity = counselorRoom()

        activity.findViewById<View>(R.id.btn_counseling_options).performClick()
        val services = activity.findViewById<android.view.ViewGroup>(R.id.container_service)
        val service = { title: String -> (0 until services.childCount).map { services.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == title } }
        idleUntil { service("미션 보내기") != null }
        service("미션 보내기")!!.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(com.peldator.trost2.domain.mission.MissionActivity::class.java.name, opened.component?.className)
        assertEquals(701, opened.getIntExtra("counselingNo", -1))

        Thread.sleep(310) // past the click debounce that all screens share
        service("상담 요약")!!.performClick()
        // The summary opens once the session's summary is loaded and selected for it.
        val summary = awaitNextStarted(activity)
        assertEquals(com.peldator.trost2.domain.summary.CounselingSummaryActivity::class.java.name, summary.component?.className)
        assertEquals(701, summary.getIntExtra("counselingNo", -1))
        val summaryScreen = isolation.start(com.peldator.trost2.domain.summary.CounselingSummaryActivity::class.java, summary)
        assertEquals("상담권: 텍스트 상담 4회\n기간: 2026.12.14 ~ 2026.12.31\n미션발행: 1회\n미션진행: 0회",
            summaryScreen.findViewById<android.widget.TextView>(R.id.tv_counseling_info).text.toString())
    }

    @Test
    fun theCounselorsLetterButtonInTheRoomOpensTheSummary() {
        val activity = counselorRoom()
        clickTarget(messageButton(activity, "편지 쓰기")).performClick()

        val summary = awaitNextStarted(activity)
        assertEquals(com.peldator.trost2.domain.summary.CounselingSummaryActivity::class.java.name, summary.component?.className)
        assertEquals(701, summary.getIntExtra("counselingNo", -1))
    }

    @Test
    fun aPickedPhotoIsUploadedJoinsTheRoomDrawnAndOpensInTheViewerWhoseEveryPageIsDrawn() {
        val activity = clientRoom()
        val (list, messages) = loadedLog(activity)
        val photo = pickPhoto(activity)

        idleUntil { messages.getMessages().any { it.type == "IMAGE" && it.message == photo.name } }
        assertEquals("701", StandInServer.store.posted("POST /upload/image/").last().get("counselingNo").asString)
        val album = StandInServer.store.answer("", "POST /upload/album/")!!.body.asJsonObject.getAsJsonArray("media")
        assertEquals(photo.name, album.last().asJsonObject.get("fileSrc").asString)
        // The message's row draws the photo that the server serves back, and a tap opens it in the viewer.
        val row = { list.findViewHolderForAdapterPosition(messages.getMessages().indexOfLast { it.message == photo.name })
            ?.itemView?.findViewById<ImageView>(R.id.img_client_msg) }
        // Picasso hands its results over in batches, after a delay on the looper's clock.
        idleUntil(Duration.ofMillis(300)) { drawn(row()) }
        row()!!.performClick()
        val viewer = isolation.start(MediaViewerActivity::class.java, awaitNextStarted(activity))
        val pager = viewer.findViewById<ViewPager>(R.id.media_viewpager)
        val page = { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX } }
        idleUntil { pager.adapter!!.count == album.size() && pager.currentItem == album.size() - 1
            && drawn(page()?.findViewById(R.id.image_media_viewer)) }
        // Paged back to the first, the album's seeded photos (the stand-in's plain image) are drawn too.
        for (i in album.size() - 2 downTo 0) {
            pager.setCurrentItem(i, false)
            idleUntil { drawn(page()?.findViewById(R.id.image_media_viewer)) }
        }
    }

    @Test
    fun aPhotoWhoseUploadIsRefusedIsResentByTouchAndJoinsTheRoom() {
        val activity = clientRoom()
        val (list, messages) = loadedLog(activity)
        val route = "POST /upload/image/"
        StandInServer.store.put(route, JsonObject(), 500)
        val isFailed = { message: ChatMessage -> message.type == "IMAGE" && message.uploadStatus == UploadStatus.UPLOAD_FAIL }
        val photo = try {
            pickPhoto(activity).also { idleUntil { messages.getMessages().any(isFailed) } }
        } finally {
            StandInServer.store.put(route, JsonObject(), 200)
        }
        val failed = list.findViewHolderForAdapterPosition(messages.getMessages().indexOfLast(isFailed))!!.itemView
        assertTrue(failed.findViewById<View>(R.id.img_client_status).isShown)
        val posted = StandInServer.store.posted(route).size
        touch(failed.findViewById(R.id.img_client_msg))
        touch(viewWithText(ShadowAlertDialog.getLatestAlertDialog().listView, "재전송")!!)
        // A list takes a tap once its pressed moment has passed on the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))

        // The resent file's bytes reach the server, which serves them back to the photo's row in the room.
        idleUntil { StandInServer.store.posted(route).size > posted
            && messages.getMessages().any { it.type == "IMAGE" && it.message == photo.name } }
        val row = { list.findViewHolderForAdapterPosition(messages.getMessages().indexOfLast { it.message == photo.name })
            ?.itemView?.findViewById<ImageView>(R.id.img_client_msg) }
        idleUntil(Duration.ofMillis(300)) { drawn(row()) }
    }

    @Test
    fun theSituationShareMessageOpensTheCounselingCheckWhoseQuestionsAreAnsweredByTouch() {
        val activity = clientRoom()
        touch(messageButton(activity, "상황 공유하기"))

        val opened = awaitNextStarted(activity)
        assertEquals(CounselingCheckActivity::class.java.name, opened.component?.className)
        val check = isolation.start(CounselingCheckActivity::class.java, opened)
        val questions = check.findViewById<ViewGroup>(R.id.container_check_list)
        val confirm = check.findViewById<View>(R.id.btn_check)
        // Each of the five scales, then the sixth question's field, scrolled to and touched in turn.
        for (i in 0 until 5) touch(questions.getChildAt(i).findViewById<RadioGroup>(R.id.group_radio).getChildAt(i))
        assertFalse(confirm.isEnabled)
        val answer = questions.getChildAt(5).findViewById<EditText>(R.id.edit_answer)
        touch(answer)
        answer.setText("불안을 줄이고 싶어요")
        assertTrue(confirm.isEnabled)
        val route = "POST /user/review/?type=counselingCheck"
        val before = StandInServer.store.posted(route).size
        touch(confirm)

        idleUntil { StandInServer.store.posted(route).size > before }
        val sent = StandInServer.store.posted(route).last()
        assertEquals(701, sent.get("counselingNo").asInt)
        assertEquals("[1,2,3,4,5,\"불안을 줄이고 싶어요\"]", sent.getAsJsonArray("checkAnswers").toString())
    }

    @Test
    fun thePanelsIntakeFormIsAnsweredByTouchAndSaved() {
        val activity = clientRoom()
        val services = activity.findViewById<ViewGroup>(R.id.container_service)
        val intake = { viewWithText(services, "사전 상담지")?.let { clickTarget(it) } }
        openPanel(activity) { intake() != null }
        Thread.sleep(310) // past the click debounce that all screens share
        touch(intake()!!)

        val form = isolation.start(CategoryNewActivity::class.java, awaitNextStarted(activity))
        idleUntil { form.findViewById<ViewGroup>(R.id.container)?.childCount == 22 }
        val questions = form.findViewById<ViewGroup>(R.id.container)
        // Each question scrolled to and answered: its last choice, its top point, the year as shown, or a few words.
        for (question in (0 until questions.childCount).map { questions.getChildAt(it) }) {
            val choices: ViewGroup? = question.findViewById(R.id.group_radio) ?: question.findViewById(R.id.group_checkbox)
            val year: View? = question.findViewById(R.id.tv_selected)
            when {
                choices is RadioGroup -> touch(choices.getChildAt(choices.childCount - 1))
                choices != null -> touch((choices.getChildAt(choices.childCount - 1) as ViewGroup).getChildAt(0))
                year != null -> {
                    Thread.sleep(310)
                    touch(year)
                    val picker = form.supportFragmentManager.findFragmentByTag("birthday-dialog")!!
                    Thread.sleep(310)
                    touch(picker.requireView().findViewById(R.id.btn_confirm))
                }
                else -> question.findViewById<EditText>(R.id.edit_answer).let { touch(it); it.setText("조금씩 나아지고 싶어요") }
            }
        }
        // A picked answer is drawn apart from an unpicked one: a single choice by its button's colour, a multiple choice by its text's.
        val options = { id: Int -> (0 until questions.childCount).firstNotNullOf { questions.getChildAt(it).findViewById<ViewGroup>(id)?.takeIf { it !is RadioGroup } }
            .let { group -> listOf(group.childCount - 1, 0).map { (group.getChildAt(it) as ViewGroup).getChildAt(0) as CompoundButton } } }
        val (single, unpicked) = options(R.id.group_radio)
        assertTrue(single.isChecked && !unpicked.isChecked)
        val colour = { option: CompoundButton -> (option.buttonDrawable!!.current as GradientDrawable).color!!.defaultColor }
        assertNotEquals(colour(unpicked), colour(single))
        val (multiple, unticked) = options(R.id.group_checkbox)
        assertTrue(multiple.isChecked && !unticked.isChecked)
        assertNotEquals(unticked.currentTextColor, multiple.currentTextColor)
        Thread.sleep(310)
        touch(form.findViewById(R.id.btn_save))

        idleUntil { form.isFinishing }
        val saved = StandInServer.store.posted("POST /user/preReport/").last()
        assertEquals(701, saved.get("counselingNo").asInt)
        assertEquals("1", saved.get("counselingExpe").asString)
        assertEquals("8", saved.get("trostReason").asString.split(",").last())
        assertEquals("4", saved.get("religion").asString)
        assertEquals("4", saved.get("parentMother").asString)
        assertEquals("1995", saved.get("birthday").asString)
        assertEquals("조금씩 나아지고 싶어요", saved.get("moreQuestion").asString)
    }

    @Test
    fun thePanelsSatisfactionSurveyIsAnsweredByTouchAndPosted() {
        val activity = clientRoom()
        openPanel(activity)
        NTClientMainActivity.activeClientMain = true // the client main stands behind the room, as from the launcher
        try {
            touch(activity.findViewById(R.id.btn_satisfaction_survey))
            val link = isolation.start(SchemeActivity::class.java, awaitNextStarted(activity))
            val survey = isolation.start(NewReviewActivity::class.java, awaitNextStarted(link))
            val form = survey.supportFragmentManager.fragments.filterIsInstance<ReviewSurveyFragment>().single().requireView()
            touch(form.findViewById(R.id.radio_3))
            Thread.sleep(310) // past the click debounce that all screens share
            touch(form.findViewById(R.id.btn_submit))
        } finally {
            NTClientMainActivity.activeClientMain = false
        }

        val route = "POST /user/survey/?type=satisfactionSurvey"
        idleUntil { StandInServer.store.posted(route).any { it.get("counselingNo").asInt == 701 } }
        assertEquals(3, StandInServer.store.posted(route).last { it.get("counselingNo").asInt == 701 }.get("point").asInt)
    }

    @Test
    fun theCalendarsPickedDayIsSearchedAndTheRoomShowsItsMessages() {
        val activity = clientRoom()
        val (list, messages) = loadedLog(activity)
        searchDay(activity, "2026-12-14")

        // The room goes to the day's first message and shows its date at the top.
        val top = activity.findViewById<android.widget.TextView>(R.id.chat_txt_date_top)
        idleUntil(Duration.ofMillis(100)) { top.isShown && top.text.toString() == "12월 14일 (월)" }
        val asked = StandInServer.store.posted("SOCKET messageSearch").last().getAsJsonArray("args")[0].asJsonObject
        assertEquals(701, asked.get("counselingNo").asInt)
        assertEquals("2026-12-14", asked.get("searchDate").asString)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** Re-created by the system (a rotation, a process restore) with the calendar open: the room comes back, and the calendar, whose picked day went to the room it was opened on, closes. */
    @Test
    fun theCalendarOpenWhenTheRoomIsRecreatedCloses() {
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, clientRoomIntent()).setup()
        try {
            touch(screen.get().findViewById(R.id.btn_calendar))
            idleUntil { screen.get().supportFragmentManager.findFragmentByTag("calendar") != null }
            screen.recreate()
            idleUntil { screen.get().findViewById<View>(R.id.btn_calendar).isShown }
            assertNull(screen.get().supportFragmentManager.findFragmentByTag("calendar"))
        } finally {
            runCatching { screen.destroy() } // as the isolation rule closes its screens
        }
    }

    @Test
    fun aSearchedDayThatIsNotLoadedComesInAtItsPlaceInItsOrder() {
        // The room opens on its latest page (a day's message, then the seeded session's four numbered after it) with an
        // unsent message kept at the bottom; the earlier days' messages are on the server's log after that.
        val logs = StandInServer.store.answer("", "SOCKET counseling")!!.body
        val history = "GET /counseling/?type=counselingHistory"
        val dates = StandInServer.store.answer("", history)!!.body
        val session = logs.asJsonObject.getAsJsonArray("701").take(4).map { it.deepCopy().asJsonObject.apply { addProperty("no", get("no").asInt + 10) } }
        fun log(vararg days: Pair<Int, String>) = JsonObject().apply { add("701", JsonArray().apply {
            days.forEach { (no, day) -> add(JsonObject().apply { addProperty("no", no); addProperty("log", "$day 이야기 $no"); addProperty("message_id", "")
                addProperty("time_message", "$day 10:00:00"); addProperty("log_from", "partner"); addProperty("type", "message") }) }
            session.forEach { add(it) } }) }
        StandInServer.store.put("SOCKET counseling", log(8 to "2026-12-12"))
        StandInServer.store.put(history, dates.deepCopy().asJsonObject.apply { add("data", JsonArray().apply { (11..14).forEach { add("2026-12-$it") } }) })
        Realm.getDefaultInstance().executeTransaction { it.insert(MessageRecord().copyFrom(ChatMessage().apply { message = "못 보낸 말"; time = "2026-12-14 11:00:00" })) }
        try {
            val activity = clientRoom()
            val (_, messages) = loadedLog(activity)
            val nos = { messages.getMessages().map { it.no } }
            idleUntil { nos().last() == -1 }
            StandInServer.store.put("SOCKET counseling", log(6 to "2026-12-11", 7 to "2026-12-11", 8 to "2026-12-12", 9 to "2026-12-13", 10 to "2026-12-13"))

            // A day between two loaded rows goes in between them (above the next day's date row), in its order.
            searchDay(activity, "2026-12-13")
            idleUntil { 10 in nos() }
            assertEquals(listOf(8, 9, 10, 11, 11, 12, 13, 14, -1), nos())
            // A day older than the top row goes in above it, in its order.
            searchDay(activity, "2026-12-11")
            idleUntil { 6 in nos() }
            assertEquals(listOf(6, 7, 8, 9, 10, 11, 11, 12, 13, 14, -1), nos())
        } finally {
            StandInServer.store.put("SOCKET counseling", logs)
            StandInServer.store.put(history, dates)
            Realm.getDefaultInstance().executeTransaction { it.delete(MessageRecord::class.java) }
        }
    }

    /** Picks [date], a day of December 2026, in the room's calendar sheet, which searches the room's log for it. */
    private fun searchDay(activity: ChatRoomActivity, date: String) {
        touch(activity.findViewById(R.id.btn_calendar))
        val sheet = (activity.supportFragmentManager.findFragmentByTag("calendar") as SelectCalendarDialogFragment).requireView()
        // The sheet opens on this month.
        val months = ChronoUnit.MONTHS.between(YearMonth.of(2026, 12), YearMonth.now())
        repeat(months.toInt().coerceAtLeast(0)) { touch(sheet.findViewById(R.id.btn_prev_month)) }
        repeat((-months).toInt().coerceAtLeast(0)) { touch(sheet.findViewById(R.id.btn_next_month)) }
        val grid = sheet.findViewById<GridView>(R.id.calendar)
        val day = { (0 until grid.count).first { (grid.adapter.getItem(it) as CalendarDay).date == date } }
        idleUntil { (grid.adapter.getItem(day()) as CalendarDay).real }
        touch(grid.getChildAt(day() - grid.firstVisiblePosition))
        // A grid takes a tap once its pressed moment has passed on the looper's clock; the picked day closes the sheet.
        idleUntil(Duration.ofMillis(100)) { activity.supportFragmentManager.findFragmentByTag("calendar") == null }
    }

    /** A photo twice as wide as tall: drawn, it is told apart from the square placeholder. */
    private val drawn = { image: ImageView? -> image?.drawable?.let { it.intrinsicWidth > it.intrinsicHeight } == true }

    /** Picks a new photo in the room: the camera button opens the picker, whose result the room receives. */
    /** Touches the panel's button and lets it slide in over the frames that the screen draws, until [ready] holds too. */
    private fun openPanel(activity: ChatRoomActivity, ready: () -> Boolean = { true }) {
        touch(activity.findViewById(R.id.btn_counseling_options))
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        val drawer = activity.findViewById<DrawerLayout>(R.id.chat_draw_layout)
        idleUntil(Duration.ofMillis(50)) { screen.draw(frame); drawer.isDrawerOpen(Gravity.RIGHT) && ready() }
    }

    private fun pickPhoto(activity: ChatRoomActivity): File {
        val photo = File.createTempFile("sky", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", photo)
        activity.findViewById<View>(R.id.chat_btn_camera).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.component?.className)
        // The picker's result as the room receives it: each photo's file uri, as MediaStoreReader makes it.
        shadowOf(activity).receiveResult(picker, ImagePickerActivity.IMAGE_PICKER_REQUEST_CODE,
            Intent().putParcelableArrayListExtra("images", arrayListOf(ImageFile(Uri.fromFile(photo), "Camera"))))
        return photo
    }

    /** The room's list and its messages, once the log that the socket sends has come in. */
    private fun loadedLog(activity: ChatRoomActivity): Pair<RecyclerView, MessageAdapter> {
        val list = activity.findViewById<RecyclerView>(R.id.chat_lv_list)
        val messages = list.adapter as MessageAdapter
        idleUntil { messages.getMessages().any { it.message == "네, 잘 부탁드립니다." } }
        return list to messages
    }

    /** The button [word] of a system message in the room's log, once the log holds it, scrolled into the list. */
    private fun messageButton(activity: ChatRoomActivity, word: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.chat_lv_list)
        val messages = list.adapter as MessageAdapter
        idleUntil { messages.getMessages().any { it.message.contains(word) } }
        list.scrollToPosition(messages.getMessages().indexOfFirst { it.message.contains(word) })
        idleUntil { viewWithText(list, word)?.isShown == true }
        return viewWithText(list, word)!!
    }

    private fun clientRoom(first: Boolean = false): ChatRoomActivity = isolation.start(ChatRoomActivity::class.java, clientRoomIntent(first))

    private fun clientRoomIntent(first: Boolean = false): Intent {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) { userId = "1001"; userName = "하늘"; status = "client"; userType = "general"; counselingUrl = "https://node-api.app.example" }
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // The partner that ChatRoomLauncher saves, and the extras it puts, for a room of the counseling list.
        with(AppDependencies.setting) { partnerId = "partner-1"; partnerName = "이하나" }
        return Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("no_log", "701").putExtra("id", "partner-1").putExtra("name", "이하나")
            .putExtra("paymentTypeItem", "text_4").putExtra("lastReadMessageNo", "2").putExtra("FIRST", first)
    }

    private fun counselorRoom(): ChatRoomActivity {
        StandInServer.start()
        SignedIn.start()
        with(AppDependencies.setting) { userId = "2001"; status = "partner"; userType = "general"; counselingUrl = "https://node-api.app.example" }
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
        // The extras the counselor's pages put for a room.
        return isolation.start(ChatRoomActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("ROOM", "701").putExtra("CLIENTID", "1001").putExtra("CLIENTNAME", "하늘"))
    }
}
