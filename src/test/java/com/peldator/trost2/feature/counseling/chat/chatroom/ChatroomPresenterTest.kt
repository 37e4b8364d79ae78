/*
 * Runs a real ChatroomPresenter over fakes built from dynamic proxies, so each test can inspect
 * the rows the presenter writes and the view methods it calls. The MessageList fake writes through
 * to rows, and the view fake logs every call into viewCalls. The settings fake and the info source
 * read the mutable status and info fields, so a test steers the presenter by changing those before
 * a call. The tests cover date dividers, previews of incoming rows, merging of paged loads, the
 * typing row staying last, and the counseling panel.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import app.counseling.preview.RealTimePreviewRepository
import app.counseling.preview.SwitchRealTimePreviewUseCase
import app.counseling6.CounselingInfoDataSource
import app.counseling6.LoadCounselingInfoUseCase
import app.session.SocketClient
import app.session.UserDataStore
import chat.model.ChatMessage
import chat.room.MessageList
import chat.room.RoomInfo
import chat.upload.UploadStatus
import counseling.domain.CounselingInfoDomainModel
import counseling.domain.CounselingLatestReservationDomainModel
import counseling.domain.ReportState
import counseling.domain.ReservationState
import counseling.media.MediaDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import scheduler.UseCaseHandler
import velnelio.UploadMediaUseCase
import java.lang.reflect.Proxy

/** The chat room's presenter: where a new row lands, its date divider and preview, and the counseling panel. */
class ChatroomPresenterTest {

    /** Every call the presenter makes on its view, by name and arguments. */
    private val viewCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Backing store of the MessageList fake; tests seed it and read it directly.
     */
    private val rows = ArrayList<ChatMessage>()
    /**
     * Answer to the settings fake's getStatus; changing it switches which side the presenter acts
     * for.
     */
    private var status = "client"
    /**
     * Null makes both info lookups report no data.
     */
    private var info: CounselingInfoDomainModel? = null

    /**
     * Routes every method of interface T to answer with the method name and its arguments, passing
     * an empty list when there are none. Overloads that share a name can only be told apart by
     * argument count.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    /**
     * Only isUserViewing gets a value, true; every other view method answers null.
     */
    private val view = fake<ChatRoomView> { name, args ->
        viewCalls += name to args
        if (name == "isUserViewing") true else null
    }

    /**
     * Two-argument add inserts at the given index and one-argument add appends, and either answers
     * Unit. getIndexByMessageNo answers null when no row has that number.
     */
    private val messages = fake<MessageList> { name, args ->
        when (name) {
            "add" -> if (args.size == 2) rows.add(args[1] as Int, args[0] as ChatMessage) else rows.add(args[0] as ChatMessage)
            "getSize" -> rows.size
            "getMessage" -> rows.getOrNull(args[0] as Int)
            "getMessageList" -> rows
            "getIndexByMessageNo" -> rows.indexOfFirst { it.no == args[0] }.takeIf { it >= 0 }
            "isPreviewTyping" -> false
            else -> null
        }.let { if (name == "add") Unit else it }
    }

    private val setting = fake<UserDataStore> { name, _ ->
        when (name) {
            "getStatus" -> status
            "getPartnerId" -> "partner-1"
            "getClientID" -> "client-1"
            "getUserName" -> "지민"
            "getClientName" -> "하늘"
            "getUserType" -> "general"
            else -> null
        }
    }

    /**
     * Both lookups hand info to onDataLoaded when it is set, and otherwise call
     * onDataNotAvailable.
     */
    private val infoSource = object : CounselingInfoDataSource {
        override fun loadCounselingPartnerInfo(clientId: String, userType: String, counselingNo: Int, callback: CounselingInfoDataSource.LoadCallback) =
            info?.let { callback.onDataLoaded(it) } ?: callback.onDataNotAvailable()
        override fun loadCounselingClientInfo(partnerId: String, userType: String, counselingNo: Int, callback: CounselingInfoDataSource.LoadCallback) =
            info?.let { callback.onDataLoaded(it) } ?: callback.onDataNotAvailable()
    }

    private val room = RoomInfo().apply { roomNum = 501; status = "client" }

    /**
     * The socket, media and preview fakes answer null to every call.
     */
    private val presenter = ChatroomPresenter(
        view, setting, fake<SocketClient> { _, _ -> null }, messages, room,
        UseCaseHandler.getInstance(),
        UploadMediaUseCase(fake<MediaDataSource> { _, _ -> null }),
        LoadCounselingInfoUseCase(infoSource),
        SwitchRealTimePreviewUseCase(fake<RealTimePreviewRepository> { _, _ -> null }),
    )

    /**
     * Each row is a finished upload with a fixed sender name.
     */
    private fun row(no: Int, sender: String, time: String, text: String = "") = ChatMessage().apply {
        this.no = no; senderStatus = sender; this.time = time; message = text; name = "김하늘"
        uploadStatus = UploadStatus.UPLOAD_OK
    }

    /** A page of the room's log as the socket's loadMessage brings it, newest first: each message's number and day. */
    private fun page(vararg messages: Pair<Int, String>) = messages.joinToString(",", "[", "]") { (no, day) ->
        """{"no":$no,"log":"","message_id":"","time_message":"$day 10:00:00","log_from":"client","type":"message"}"""
    }

    /**
     * Argument lists of each logged call to the named view method, in call order.
     */
    private fun called(name: String) = viewCalls.filter { it.first == name }.map { it.second }

    @Test
    fun aRowOnANewDayFollowsADateDividerAndAnIncomingRowIsPreviewed() {
        rows += row(1, "client", "2026-01-01 10:00:00")
        rows += row(2, "partner", "2026-01-01 10:01:00")

        // Row 3 falls on a new day, so a time divider goes in before it, and because it comes from
        // partner it is previewed.
        presenter.addMessage(row(3, "partner", "2026-01-02 09:00:00", "안녕하세요"))
        assertEquals(listOf("client", "partner", "time", "partner"), rows.map { it.senderStatus })
        // The divider carries the number of the row it heads, here 3.
        assertEquals(3, rows[2].no)
        assertEquals(listOf(listOf<Any?>("김하늘 상담사 : 안녕하세요", 2)), called("showMessagePreview"))

        // Same day as row 3 and sent by client, so it gets neither a divider nor a preview: 4 rows
        // become 5.
        presenter.addMessage(row(4, "client", "2026-01-02 09:01:00", "네"))
        assertEquals(5, rows.size)
        assertEquals(1, called("showMessagePreview").size)
    }

    @Test
    fun aDateDividerAtTheTopIsAddedOnceThoughALaterPageFillsAGapBelow() {
        room.lastReadMessageNo = 8 // all read, so no older page is asked for
        // The room's first message heads the list under its date row.
        presenter.loadMessage(page(4 to "2026-01-01", 2 to "2026-01-01", 1 to "2026-01-01"))
        // Row 3 lands between 2 and 4, and the divider above row 1 is not added a second time.
        presenter.loadMessage(page(3 to "2026-01-01"))
        assertEquals(listOf(1 to "time", 1 to "client", 2 to "client", 3 to "client", 4 to "client"), rows.map { it.no to it.senderStatus })

        // A top row alone on its day, with the next day's date row below it.
        rows.clear()
        // Row 5 is on the 2nd and row 6 on the 3rd, so a divider goes in above 6 only.
        presenter.loadMessage(page(8 to "2026-01-03", 6 to "2026-01-03", 5 to "2026-01-02"))
        // Row 7 shares row 6's day and slots in between 6 and 8 with no new divider.
        presenter.loadMessage(page(7 to "2026-01-03"))
        assertEquals(listOf(5 to "client", 6 to "time", 6 to "client", 7 to "client", 8 to "client"), rows.map { it.no to it.senderStatus })
    }

    @Test
    fun aNewRowStaysAboveTheOtherSidesTypingRow() {
        rows += row(1, "client", "2026-01-01 10:00:00")
        // The typing row has number -1.
        rows += row(-1, "ontyping", "2026-01-01 10:00:30")
        presenter.addMessage(row(2, "client", "2026-01-01 10:01:00"))
        // The new row goes in just above the typing row, which stays last.
        assertEquals(listOf(1, 2, -1), rows.map { it.no })
    }

    @Test
    fun theCounselingPanelShowsWhatTheServerHolds() {
        // Partner side, so the panel names the client, taken from getClientName.
        status = "partner"
        info = CounselingInfoDomainModel(
            isStartCounseling = true, isCancelApproved = false, counselingType = "voice",
            lastCounselingScheduleDate = ReservationState.Reserved(CounselingLatestReservationDomainModel("2026-01-05", "14:00", "voice", 50, 2)),
            finishedAt = "", counselingPayments = emptyList(), sentenceComplete = ReportState.Present,
            preReport = ReportState.Absent, counselingPaymentDataText = null,
        )
        presenter.loadCounselingInfo()
        // The reservation's five fields reach the view spread out as separate arguments.
        assertEquals(listOf(listOf<Any?>("하늘")), called("showBaseCounselingInfo"))
        assertEquals(listOf(listOf<Any?>("voice")), called("showCurrentCounseling"))
        assertEquals(listOf(listOf<Any?>("2026-01-05", "14:00", "voice", 50, 2)), called("showCounselingReservation"))
        // With isCancelApproved false, showCancelBtn is never called.
        assertTrue(called("showCancelBtn").isEmpty())

        info = null
        viewCalls.clear()
        // With info null the lookup reports no data, which gives exactly one toast.
        presenter.loadCounselingInfo()
        assertEquals(1, called("toast").size)

        status = "guest"
        // A guest status makes loadCounselingInfo throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { presenter.loadCounselingInfo() }
    }
}
