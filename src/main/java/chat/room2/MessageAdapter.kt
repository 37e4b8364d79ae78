/*
 * Adapts a list of chat messages to a RecyclerView, choosing a row layout and view holder for each
 * message from its sender status and type. Messages enter through the two add methods, which
 * compare each newcomer with its neighbour to set the flags for showing the avatar image, grouping
 * rows with the same time, and marking a change between client and partner. The lookup methods
 * skip failed uploads and typing indicators. A media send appends a waiting row and a media item,
 * uploads the file, and the nested upload callbacks call setMediaUpload, which finds the media
 * item counting back from the end of mediaList, drops the rows that share its local path, and on
 * failure appends a failed placeholder. Row actions from view holders are forwarded to the
 * presenter, so setMessagePresenter must run before any of them.
 */
package chat.room2

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import chat.room.MessageList
import chat.model.ChatMessage
import chat.model.ChatMessage2
import chat.model.isNotSameDateWith
import chat.model.isNotSameSenderWith
import chat.model.isNotSameTimeWith
import chat.model.isSameSenderWith
import chat.model.isSameTimeWith
import com.google.gson.JsonObject
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomPresenter
import app.res2.StringRes2
import app.di.AppDependencies
import chat.viewholder.BaseChatViewHolder
import com.peldator.trost2.StringResourceIds as ChatroomStringIds
import com.peldator.trost2.LayoutResourceIds as LayoutIds
import io.realm.Realm
import java.io.File
import app.chat.image.ClientMessageViewHolder
import app.chat.image.CounselingMessageViewHolder
import app.chat.image.CounselingMessageViewHolder2
import app.chat.image.ImageMessageViewHolder
import app.chat.image.PartnerMessageViewHolder
import app.navigation2.Navigator as CounselingCheckNavigator
import app.navigation2.Navigator as CounselingCheckResultNavigator
import screen.ScreenNavigator as CounselingSummaryNavigator
import app.navigation2.Navigator as CouponNavigator
import screen.ExtendedWebRoute
import com.peldator.trost2.domain.client.activities.InformationNavigator
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator
import screen.ScreenRoute as MissionNavigator
import app.screen.NotePurchaseNavigator
import screen.PaymentsWebRoute as PaymentsWebNavigator
import app.screen.ProfileClientNavigator
import screen.ScreenNavigator as RecommendNavigator
import app.navigation2.Navigator as SelectPurchaseNavigator
import app.screen.SkipNavigationRoute
import screen.ScreenRoute as TherapySpecialistNavigator
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import counseling4.MessageRecord
import chat.upload.MessageRecord as MediaItem
import chat.upload.UploadStatus
import app.util3.SmartDate
import chat.viewholder.LoadingViewHolder
import chat.viewholder.OnTypingViewHolder
import chat.viewholder.PartnerRecommendViewHolder
import chat.viewholder.RealtimeTypingViewHolder
import chat.viewholder.StatusViewHolder
import chat.viewholder.TimeViewHolder

/**
 * The navigators are stored only to be handed to the view holders built in onCreateViewHolder.
 * activity is used for runOnUiThread and by PartnerRecommendViewHolder. context is used for
 * inflating rows, dialogs, toasts and the clipboard.
 */
class MessageAdapter(
    var activity: Activity,
    var context: Context,
    private val informationNavigator: InformationNavigator,
    private val userStartGuideNavigator: UserStartGuideNavigator,
    private val selectPurchaseNavigator: SelectPurchaseNavigator,
    private val couponNavigator: CouponNavigator,
    private val recommendNavigator: RecommendNavigator,
    private val counselingCheckNavigator: CounselingCheckNavigator,
    private val counselingCheckResultNavigator: CounselingCheckResultNavigator,
    private val counselingSummaryNavigator: CounselingSummaryNavigator,
    private val therapySpecialistNavigator: TherapySpecialistNavigator,
    private val extendedWebNavigator: ExtendedWebRoute,
    private val notePurchaseNavigator: NotePurchaseNavigator,
    private val paymentsWebNavigator: PaymentsWebNavigator,
    private val schemeNavigator: SkipNavigationRoute,
    private val profileClientNavigator: ProfileClientNavigator,
    private val missionNavigator: MissionNavigator,
    private val mediaViewerNavigator: MediaViewerNavigator
) : RecyclerView.Adapter<BaseChatViewHolder>(),
    MessageList, RoomActionListener {

    companion object {
        /**
         * Holds the seven Korean weekday abbreviations, Sunday first, so index 0 is Sunday. It is
         * a mutable companion property, so every adapter instance shares the one array.
         */
        var week : Array<String> = arrayOf(
            "일", "월", "화", "수", "목", "금", "토")
    }

    /**
     * Assigned only through setMessagePresenter. addSystemMessage, requestResend, both
     * setMediaUpload methods, the resend dialog and every forwarding action read it, so calling
     * any of them first throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChatRoomPresenter
    /**
     * Written only through setTimeOver. It keeps the last value passed and never resets on its
     * own.
     */
    var isTimeOverOnce = false
        private set
    private val logTag = "MessageAdapter"
    /**
     * Every synchronized block in this class locks on this list object. It is a var because
     * changeDataset replaces it with the caller's list, and later blocks then lock on that new
     * object.
     */
    private var messages = ArrayList<ChatMessage>()
    /**
     * Pending media uploads, kept in the order they were added. No lock guards this list. The
     * three-argument setMediaUpload locates items by their distance from the end, so that order
     * matters.
     */
    private val mediaList = ArrayList<MediaItem>()
    /**
     * Sets intersection only when both messages are "client" or "partner" and the two statuses
     * differ. For example, a client message after a partner message is marked. A "trost" or "time"
     * row on either side leaves the flag alone. The method never clears a flag that was already
     * set.
     */
    private fun markIntersection(message: ChatMessage, compared: ChatMessage) {
        val senderStatus = message.senderStatus
        val comparedSenderStatus = compared.senderStatus

        when {
            !listOf("client", "partner").contains(senderStatus) -> {
                return
            }
            !listOf("client", "partner").contains(comparedSenderStatus) -> {
                return
            }
            senderStatus == comparedSenderStatus -> {
                return
            }
            else -> {
                message.intersection = true
            }
        }
    }

    /**
     * Appends at the end of the list after comparing the newcomer with the current last element.
     * getSize locks the same monitor again, which is allowed because JVM monitors are reentrant.
     */
    override fun add(message: ChatMessage) {
        synchronized(messages) {
            if (getSize() > 0) {
                val last = messages[getSize() - 1]

                markIntersection(message, last)

                when {
                    // Example: two messages from the same sender in the same time slot. The
                    // earlier one becomes isSameTime, which makes the next check hide the new
                    // message's image.
                    isSameSenderWith(message, last) && isSameTimeWith(message, last) -> {
                        last.isSameTime = true
                    }
                }

                when {
                    // The empty branch keeps the image. It is hidden only when the sender is the
                    // same and last was already marked isSameTime.
                    isNotSameSenderWith(message, last) || (isSameSenderWith(message, last) && !last.isSameTime) -> {
                    }
                    else -> {
                        message.isShowImage = false
                    }
                }

                when {
                    // The check uses contains, so it matches both "ontyping" and
                    // "ontyping_preview". A typing row sits between the two real messages, so the
                    // grouping is redone against the element before it, using hideTime and
                    // hideImage.
                    last.senderStatus.contains("ontyping") -> {
                        when {
                            getSize() >= 2 -> {
                                val secondLast =
                                    messages[getSize() - 2]
                                when {
                                    isSameSenderWith(message, secondLast) && isSameTimeWith(message, secondLast) -> {
                                        secondLast.hideTime()
                                        message.hideImage()
                                    }
                                }
                                when {
                                    isNotSameSenderWith(message, secondLast) || (isSameSenderWith(message, secondLast) && !secondLast.isSameTime) -> {
                                    }
                                    else -> {
                                        message.hideImage()
                                    }
                                }
                            }
                            // only a typing indicator in the list: the message is added after it
                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
            // The message always goes after everything else, including a trailing typing
            // indicator, so that indicator is no longer last.
            messages.add(message)
        }
    }

    /**
     * Inserts at a given position, which must be within 0..size. The message is compared with the
     * element at position-1. At position 0 it is compared with the current first element, which
     * ends up after it.
     */
    override fun add(message: ChatMessage, position: Int) {
        synchronized(messages) {
            when {
                getSize() != 0 -> {
                    val index = if (position != 0) position - 1 else 0
                    // apply first resets the neighbour to show its image, so each check below
                    // starts from a visible state.
                    val previous = messages[index].apply { isShowImage = true }

                    when {
                        // With the same sender and the same time, the neighbour hides its image
                        // and the new message takes the isSameTime mark.
                        isSameSenderWith(message, previous) && isSameTimeWith(message, previous) -> {
                            previous.isShowImage = false
                            message.isSameTime = true
                        }
                    }

                    when {
                        isSameSenderWith(message, previous) && isNotSameTimeWith(message, previous) -> {
                            message.isShowImage = true
                        }
                    }

                    when {
                        // A different sender forces both images on again, undoing any hiding from
                        // above.
                        isNotSameSenderWith(message, previous) -> {
                            message.isShowImage = true
                            previous.isShowImage = true
                        }
                    }

                    when {
                        // The date check runs last, so a date change shows both images even when
                        // the earlier checks hid one.
                        isNotSameDateWith(message, previous) -> {
                            previous.isShowImage = true
                            message.isShowImage = true
                        }
                    }

                    markIntersection(message, previous)
                    messages.add(position, message)
                }
                else -> {
                    // With an empty list there is no neighbour to compare, so the first message is
                    // always marked as an intersection.
                    message.intersection = true
                    messages.add(position, message)
                }
            }
        }
    }

    /**
     * Adds to mediaList without locking, unlike the message list.
     */
    fun addMedia(media: MediaItem) {
        mediaList.add(media)
    }

    /**
     * Builds a "trost" text message from a ChatMessage2, taking the id and name from the current
     * settings. The message is not added here. It is handed to the presenter only when the room
     * number matches the current one, and is dropped otherwise.
     */
    fun addSystemMessage(data: ChatMessage2) {
        with(AppDependencies.setting) {
            val message = ChatMessage()
            message.no = data.mMessageNumber.toInt()
            message.message = data.mMessageData
            message.time = data.mTime
            message.senderStatus = "trost"
            message.id = userId
            message.name = userName
            message.pic = "00000000_.png"
            message.type = "TEXT"
            message.uploadStatus = UploadStatus.UPLOAD_OK

            when (roomNum) {
                data.mRoomNumber -> presenter.addMessage(message)
            }
        }
    }

    /**
     * Puts the current messages after the incoming ones, so the incoming list ends up at the top.
     * The caller's list object becomes the adapter's list, so later changes the caller makes to it
     * show up here. refresh(size) reports such a prepend.
     */
    override fun changeDataset(newMessageList: ArrayList<ChatMessage>) {
        synchronized(messages) {
            newMessageList.addAll(messages)
            messages = newMessageList
        }
    }

    override fun clear() {
        synchronized(messages) { messages.clear() }
    }

    /**
     * Returns the first message that is neither a failed upload nor a typing row. Returns null
     * when the list is empty or holds only such rows.
     */
    override fun getFirstMessage(): ChatMessage? {
        synchronized(messages) {
            messages.withIndex().forEach { (_, msg) ->
                when {
                    isUploadFailed(msg) || isOnTyping(msg) -> {}
                    else -> return msg
                }
            }
        }
        return null
    }

    /**
     * indexOf compares with equals and returns -1 when the message is absent.
     */
    override fun getIndex(message: ChatMessage): Int {
        return synchronized(messages) { this.messages.indexOf(message) }
    }

    /**
     * Returns the position of the first message with that number. Duplicates resolve to the
     * earliest one, and no match gives null.
     */
    override fun getIndexByMessageNo(lastMessageNo: Int): Int? {
        synchronized(messages) {
            return messages.firstOrNull {
                it.no == lastMessageNo
            }?.let {
                val index = messages.indexOf(it)
                index
            }
        }
    }

    override fun getItemCount(): Int {
        return synchronized(messages) { messages.size }
    }

    /**
     * The order of the tests decides the type. Sender statuses are checked first, so a "trost"
     * IMAGE gets 7 or 25, not 1. The media test comes before the sender comparison. The remaining
     * messages get 5 when the sender equals the user's own status and 6 otherwise. Example: with
     * setting status "client", a partner TEXT message gets 6.
     */
    override fun getItemViewType(position: Int): Int {
        return with(AppDependencies.setting) {
            synchronized(messages) {
                when {
                    (messages[position].senderStatus == "ontyping") -> {
                        22
                    }
                    (messages[position].senderStatus == "time") -> {
                        21
                    }
                    (messages[position].senderStatus == "trost") -> {
                        // A "trost" message of type "sysButton" gets 25, which onCreateViewHolder
                        // maps to the large-button layout. Every other "trost" message gets 7.
                        if (messages[position].type == "sysButton") 25 else 7
                    }
                    (messages[position].senderStatus == "ontyping_preview") -> {
                        23
                    }
                    (messages[position].senderStatus == "loading") -> {
                        24
                    }
                    (messages[position].type == "IMAGE" || messages[position].type == "VIDEO") -> {
                        1
                    }
                    // status comes from AppDependencies.setting through the with block, not from
                    // the message.
                    messages[position].senderStatus == status -> 5
                    else -> 6
                }
            }
        }
    }

    /**
     * Walks backward from the end, skipping failed uploads and typing rows, and returns the first
     * other message. An empty list, where index starts at -1, skips the loop and gives null.
     */
    override fun getLastMessage(): ChatMessage? {
        synchronized(messages) {
            var index = messages.size - 1

            when {
                index == -1 -> {
                }
                else -> while (index >= 0) {
                    val msg = messages[index]

                    when {
                        isUploadFailed(msg) -> {
                        }
                        isOnTyping(msg) -> {
                        }
                        else -> {
                            return msg
                        }
                    }

                    index--
                }
            }
        }

        return null
    }

    /**
     * Reads mediaList without the message lock.
     */
    override fun getMediaSize(): Int {
        return mediaList.size
    }

    /**
     * Returns null for -1 and for any position at or past the end. -1 is what
     * holder.adapterPosition reports when the holder has no position.
     */
    override fun getMessage(position: Int): ChatMessage? {
        synchronized(messages) {
            return when {
                messages.size > position && position != -1 -> {
                    messages[position]
                }
                else -> null
            }
        }
    }

    /**
     * Returns the live list, not a copy, and takes no lock. Callers that change it change the
     * adapter's data directly.
     */
    override fun getMessageList(): ArrayList<ChatMessage> {
        return messages
    }

    /**
     * The lock covers only the return. Callers get the same live list and use it without the lock.
     */
    fun getMessages(): ArrayList<ChatMessage> {
        synchronized(messages) {
            return messages
        }
    }

    override fun getSize(): Int {
        return synchronized(messages) {
            messages.size
        }
    }

    /**
     * Matches any status containing "ontyping", so preview rows count as typing too.
     */
    private fun isOnTyping(message: ChatMessage): Boolean {
        return message.senderStatus.contains("ontyping")
    }

    /**
     * Unlike isOnTyping, this uses an exact match, so only preview rows count.
     */
    override fun isPreviewTyping(): Boolean {
        synchronized(messages) {
            return messages.any {
                it.senderStatus == "ontyping_preview"
            }
        }
    }

    private fun isUploadFailed(message: ChatMessage): Boolean {
        return message.uploadStatus == UploadStatus.UPLOAD_FAIL
    }

    override fun joinFaceRoom() {
        presenter.joinFaceRoom()
    }

    override fun joinVoiceRoom() {
        presenter.joinVoiceRoom()
    }

    /**
     * Runs on the UI thread and copies every stored MessageRecord into a failed TEXT row. Each row
     * is attributed to the current user's status, id and name, and keeps the stored time. Going
     * through add means each restored row gets the same grouping flags as a live message. use
     * closes the Realm instance afterwards.
     */
    override fun loadFailedMessage() {
        activity.runOnUiThread {
            Realm.getDefaultInstance().use { instance -> instance.executeTransaction { realm: Realm ->
                val records =
                    realm.where(
                        MessageRecord::class.java
                    ).findAll()

                // toList copies the query results before iterating, so the loop does not walk the
                // live Realm results.
                records.toList().forEach {
                    ChatMessage().run {
                        with(AppDependencies.setting) {
                            message = it.message
                            senderStatus = status
                            id = userId
                            name = userName
                            time = it.time
                            pic = "00000000_.png"
                            type = "TEXT"
                            uploadStatus = UploadStatus.UPLOAD_FAIL
                            localUrl = ""
                            mediaUrl = ""
                        }

                        // Inside run, this is the new ChatMessage, so it is the message that is
                        // appended.
                        add(this)
                    }
                }
            } }
        }
    }

    override fun mediaClear() {
        mediaList.clear()
    }

    /**
     * Takes the position from holder.adapterPosition rather than the position parameter.
     */
    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        val size = holder.adapterPosition

        when {
            // This check lets an index equal to the size through. getMessage then returns null for
            // it, and the return below stops the bind.
            getSize() < size -> return
        }

        val message = getMessage(holder.adapterPosition) ?: return

        holder.bind(context, message)

        val setting = AppDependencies.setting

        with(setting) {
            // When the current user's status is "client", each bind of a "trost" message sends a
            // tracking event. Rebinding the same row, for example by scrolling or refreshing,
            // sends it again.
            when (message.senderStatus) {
                "trost" -> {
                    when (status) {
                        "client" -> {
                            val mixpanelApi = AppDependencies.mixpanelAPI
                            val json = JSONObject()

                            // A JSONException is only printed. The event is still tracked with
                            // whatever fields were already put.
                            try {
                                json.put("페이지이름", "상담방")
                                json.put("상품상세유형", "시스템")
                                json.put("메세지id", message.messageId)
                                json.put("메세지내용", message.message)
                                json.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            mixpanelApi.track("상담", json)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the view type to a layout first, then to a holder built on the inflated view. Any other
     * value inflates the client layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        val viewId = when (viewType) {
            1 -> {
                LayoutIds.item_chatroom_media
            }
            2 -> {
                LayoutIds.item_chatroom_system
            }
            5 -> {
                LayoutIds.item_chatroom_message_client
            }
            6 -> {
                LayoutIds.item_chatroom_message_partner
            }
            7 -> {
                LayoutIds.item_chatroom_message_system_buttons
            }
            21 -> {
                LayoutIds.item_chatroom_system_time
            }
            22 -> {
                LayoutIds.item_chatroom_system_ontyping
            }
            23 -> {
                LayoutIds.item_chatroom_system_onpreview
            }
            24 -> {
                LayoutIds.item_chatroom_system_loading
            }
            25 -> {
                LayoutIds.item_chatroom_system_large_button
            }
            else -> LayoutIds.item_chatroom_message_client
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(viewId, parent, false)

        // Type 7 gets CounselingMessageViewHolder2 with the larger navigator set, and type 25
        // receives the activity. Values with no branch get CounselingMessageViewHolder.
        return when (viewType) {
            1 -> {
                ImageMessageViewHolder(
                    context, this, view, mediaViewerNavigator
                )
            }
            2 -> StatusViewHolder(context, view)
            5 -> {
                ClientMessageViewHolder(context, this, view)
            }
            6 -> PartnerMessageViewHolder(context, this, view)
            7 -> {
                CounselingMessageViewHolder2(
                    context, this, view, informationNavigator, userStartGuideNavigator, selectPurchaseNavigator, recommendNavigator, counselingCheckNavigator, counselingCheckResultNavigator, schemeNavigator, paymentsWebNavigator, notePurchaseNavigator, counselingSummaryNavigator, therapySpecialistNavigator, missionNavigator, extendedWebNavigator
                )
            }
            21 -> TimeViewHolder(context, view)
            22 -> OnTypingViewHolder(context, view)
            23 -> RealtimeTypingViewHolder(context, view)
            24 -> LoadingViewHolder(context, view)
            25 -> PartnerRecommendViewHolder(
                context, activity, view, recommendNavigator, selectPurchaseNavigator, profileClientNavigator
            )
            else -> CounselingMessageViewHolder(
                context, this, view, informationNavigator, userStartGuideNavigator, selectPurchaseNavigator, couponNavigator, recommendNavigator
            )
        }
    }

    /**
     * Removes the first waiting upload whose text equals msg's text. At least one such message
     * must exist, or the [0] access throws IndexOutOfBoundsException. No change notification is
     * sent here.
     */
    override fun remove(msg: ChatMessage) {
        synchronized(messages) {
            messages
                .filter { it.uploadStatus == UploadStatus.UPLOAD_WAIT }
                .filter { it.message == msg.message }[0]
                .run {
                    messages.remove(this)
                }
        }
    }

    override fun refresh() {
        // Redraws every row.
        synchronized(messages) { notifyDataSetChanged() }
    }

    override fun refresh(size: Int) {
        // Reports size new rows at the top, matching the prepend done by changeDataset.
        synchronized(messages) { notifyItemRangeInserted(0, size) }
    }

    override fun refresh(start: Int, size: Int) {
        // Redraws size rows starting at start.
        synchronized(messages) {
            notifyItemRangeChanged(start, size)
        }
    }

    /**
     * Negative positions return at once. The removal is posted to the UI thread and happens only
     * when the row is a failed upload or a typing row. Any other row stays. No notification is
     * sent here.
     */
    override fun remove(position: Int) {
        when {
            position < 0 -> return
        }

        activity.runOnUiThread {
            synchronized(messages) {
                when {
                    messages.size > position -> {
                        val message = messages[position]

                        when {
                            isUploadFailed(message) || isOnTyping(message) -> {
                                messages.remove(message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns whether the item was found. Removal uses equals.
     */
    override fun removeMedia(mediaItem: MediaItem): Boolean {
        return mediaList.remove(mediaItem)
    }

    /**
     * Shows a local file as a waiting message, records it in mediaList, then uploads it. Only
     * "IMAGE" and "VIDEO" start an upload. Any other type leaves the waiting row in place.
     */
    fun requestResend(_url: String, _type: String) {
        synchronized(messages) {
            with(AppDependencies.setting) {
                val newFiles = ArrayList<MultipartBody.Part>()

                run {
                    val file = File(_url)
                    val message = ChatMessage()
                    // Numbers the row one past the last message. Kotlin's last() throws
                    // NoSuchElementException if the list is empty.
                    message.no = messages.last().no + 1
                    message.message = ""
                    message.time = SmartDate().to12
                    message.senderStatus = status
                    message.id = userId
                    message.name = userName
                    message.pic = "00000000_.png"
                    message.type = _type
                    message.uploadStatus = UploadStatus.UPLOAD_WAIT
                    message.localUrl = file.absolutePath
                    message.mediaUrl = ""

                    val media =
                        MediaItem(
                            message
                        )

                    // The media item is added before the row, so it is the last entry in mediaList
                    // when a callback later counts from the end.
                    addMedia(media)
                    add(message)
                    presenter.onClickDown()
                }

                // The two type switches are separate, so for a given type at most one upload runs.
                // The file and the room number go out as multipart parts, and the callback is
                // wrapped in RetryCallback.
                when (_type) {
                    "IMAGE" -> {
                        val file = File(_url)
                        val body = RequestBody.create("*/*".toMediaType(), file)

                        // The form field "imageFile[]" carries the image file. For videos the
                        // field is "videoFile[]".
                        newFiles.add(
                            MultipartBody.Part.createFormData(
                                "imageFile[]",
                                file.name,
                                body
                            )
                        )

                        val requestBodyChatRoomId =
                            RequestBody.create("text/plain".toMediaType(), roomNum)

                        ApiClient.instance.withMediaApi { request ->
                            request.uploadImage(requestBodyChatRoomId, newFiles)
                                .enqueue(ApiClient.RetryCallback(ImageUploadCallback(this@MessageAdapter)))
                        }
                    }
                    else -> {}
                }

                when (_type) {
                    "VIDEO" -> {
                        val file = File(_url)
                        val body = RequestBody.create("*/*".toMediaType(), file)

                        newFiles.add(
                            MultipartBody.Part.createFormData(
                                "videoFile[]",
                                file.name,
                                body
                            )
                        )

                        val requestBodyChatRoomId =
                            RequestBody.create("text/plain".toMediaType(), roomNum)

                        // Only the video upload is wrapped in a try block. An exception there is
                        // printed, and the waiting row stays in the list.
                        try {
                            ApiClient.instance.withMediaApi { request ->
                                request.uploadVideo(requestBodyChatRoomId, newFiles)
                                    .enqueue(ApiClient.RetryCallback(VideoUploadCallback(this@MessageAdapter)))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Takes an absolute index into mediaList. All rows and media items that share that item's
     * local path are removed. On failure, a single replacement row is appended.
     */
    override fun setMediaUpload(uploadStatus: UploadStatus, index: Int) {
        synchronized(messages) {
            val targetLocal = mediaList[index].localUrl

            when (uploadStatus) {
                // 서버에 보내야 할 동영상, 사진 등등 업로드 성공
                UploadStatus.UPLOAD_OK -> {
                    messages.filter { it.localUrl == targetLocal }.forEach {
                        messages.remove(it)
                    }

                    // Rows are notified before the media cleanup. The media list is not part of
                    // what RecyclerView shows.
                    notifyDataSetChanged()

                    mediaList.filter { it.localUrl == targetLocal }.forEach {
                        mediaList.remove(it)
                    }
                }
                // 서버에 보내야 할 동영상, 사진 등등에 대한 업로드 실패
                UploadStatus.UPLOAD_FAIL -> {
                    messages.filter { it.localUrl == targetLocal }.forEach {
                        messages.remove(it)
                    }
                    notifyDataSetChanged()

                    mediaList.filter { it.localUrl == targetLocal }.forEach {
                        mediaList.remove(it)
                    }

                    // 업로드 실패 시 대체될 객체 생성
                    ChatMessage().apply {
                        with(AppDependencies.setting) {
                            // The row is numbered one past the current last row. The !! throws if
                            // removing the uploaded rows left the list empty.
                            no = getMessage(getSize() - 1)!!.no + 1
                            message = ""
                            time = SmartDate().to12
                            senderStatus = status
                            id = userId
                            name = userName
                            pic = "00000000_.png"
                            // The placeholder type is "IMAGE" whatever kind of file was sent.
                            type = "IMAGE"
                            this@apply.uploadStatus = UploadStatus.UPLOAD_FAIL
                            localUrl = targetLocal
                            mediaUrl = ""
                        }

                        // 객체 추가
                        add(this)
                        presenter.onClickDown()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Must be called before any path that reads presenter.
     */
    fun setMessagePresenter(_presenter: ChatRoomPresenter) {
        presenter = _presenter
    }

    override fun setReadMessage(position: Int) {
        // Redraws only the row at that position.
        notifyItemChanged(position)
    }

    fun setTimeOver(_flag: Boolean) {
        isTimeOverOnce = _flag
    }

    /**
     * Shows a single-item dialog. Tapping it copies the message text under the label "message" and
     * shows a toast. The method always returns false.
     */
    override fun showCopyDialog(message: ChatMessage): Boolean {
        val items = arrayOf<CharSequence>("복사하기")

        AlertDialog.Builder(context)
            .setItems(items) { di, i ->
                when (i) {
                    else -> {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("message", message.message))

                        Toast.makeText(
                            context, ChatroomStringIds.txt_chatroom_message_copy, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }.show()

        return false
    }

    override fun showCounselInfo() {
        presenter.onShowCounselInfo()
    }

    override fun showDalneFen() {
        presenter.showDalneFen()
    }

    override fun onFinishCounseling() {
        presenter.onFinishCounseling()
    }

    override fun showEapSituationCheck() {
        presenter.showEapSituationCheck()
    }

    /**
     * The lock covers only building and showing the dialog. The click handler runs later, outside
     * it. Both choices remove the row, notify its old index and delete the matching Realm record.
     * Resend also sends the text again as a TEXT message through the presenter.
     */
    override fun showFailedMessageDialog(message: ChatMessage): Boolean {
        synchronized(messages) {
            val items = arrayOf<CharSequence>("재전송", "삭제")

            AlertDialog.Builder(context)
                .apply {
                    setItems(items) { di, i ->
                        when (i) {
                            0 -> {
                                val index = messages.indexOf(message)
                                messages.remove(message)
                                notifyItemRemoved(index)

                                presenter.sendMessage(message.message, "TEXT")

                                // The record is matched by text and time. If several stored
                                // records share both, only the first is deleted.
                                Realm.getDefaultInstance().use { instance -> instance.executeTransaction { realm: Realm ->
                                    realm.where(
                                        MessageRecord::class.java
                                    )
                                        .equalTo("message", message.message)
                                        .equalTo("time", message.time)
                                        .findFirst()?.run {
                                            deleteFromRealm()
                                        }
                                } }
                            }
                            1 -> {
                                val index = messages.indexOf(message)
                                messages.remove(message)
                                notifyItemRemoved(index)

                                Realm.getDefaultInstance().use { instance -> instance.executeTransaction { realm: Realm ->
                                    realm.where(
                                        MessageRecord::class.java
                                    )
                                        .equalTo("message", message.message)
                                        .equalTo("time", message.time)
                                        .findFirst()?.run {
                                            deleteFromRealm()
                                        }
                                } }
                            }
                        }

                        // Dismisses the dialog after either choice.
                        di.dismiss()
                    }
                    show()
                }
        }

        return false
    }

    override fun showReview() {
        presenter.showReview()
    }

    override fun showSurvey() {
        presenter.showSurvey()
    }

    /**
     * Replaces the text of the first "ontyping_preview" row and redraws it. If there is no such
     * row, nothing happens.
     */
    fun updateMessageText(str: String) {
        synchronized(messages) {
            messages.firstOrNull {
                it.senderStatus == "ontyping_preview"
            }?.run {
                message = str
                notifyItemChanged(messages.indexOf(this))
            }
        }
    }

    /**
     * Returns the live media list without a copy or a lock.
     */
    override fun getMediaArray(): ArrayList<MediaItem> {
        return mediaList
    }

    /**
     * A nested class rather than an inner one, so it reaches the adapter only through the
     * reference it is given. Failures go through the three-argument setMediaUpload.
     */
    class VideoUploadCallback(private val adapter: MessageAdapter) : ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(
                adapter.context,
                StringRes2.info_network_no_connection,
                Toast.LENGTH_SHORT
            ).show()

            // With size 1 and index 0 the target is mediaList.size-1, the most recently added
            // media item. For example, with 3 items the target is index 2.
            adapter.setMediaUpload(UploadStatus.UPLOAD_FAIL, 1, 0)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            when {
                response.isSuccessful -> {
                    val body = response.body() ?: return

                    // The body must hold a "data" array whose elements each have a "fileSrc". The
                    // literal string "NULL" marks a file the server did not store.
                    val responseDataArray = body.get("data").asJsonArray

                    responseDataArray.iterator().forEach {
                        val url = it.asJsonObject.get("fileSrc").asString

                        when (url) {
                            "NULL" -> {
                                // Passing the array length and the element's position makes
                                // setMediaUpload count back from the end of mediaList. Example: 2
                                // results and 5 media items, with the second result failing, gives
                                // 5-2+1=4. indexOf uses equals, so identical elements resolve to
                                // the first one.
                                adapter.setMediaUpload(
                                    UploadStatus.UPLOAD_FAIL, responseDataArray.size(),
                                    responseDataArray.indexOf(
                                        it
                                    )
                                )
                            }
                            else -> {
                                // Each successful result is applied to the last media item,
                                // whatever its position in the array. The returned URL is then
                                // sent as a VIDEO message.
                                adapter.setMediaUpload(UploadStatus.UPLOAD_OK, 1, 0)
                                adapter.presenter.sendMessage(url, "VIDEO")
                                adapter.notifyItemChanged(adapter.getSize())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works the same way as VideoUploadCallback, except that successful URLs are sent as IMAGE
     * messages.
     */
    class ImageUploadCallback(private val adapter: MessageAdapter) : ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            Toast.makeText(
                adapter.context,
                StringRes2.info_network_no_connection,
                Toast.LENGTH_SHORT
            ).show()
            // With size 1 and index 0, the failure is applied to the newest media item.
            adapter.setMediaUpload(UploadStatus.UPLOAD_FAIL, 1, 0)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            when {
                response.isSuccessful -> {
                    val body = response.body() ?: return

                    val responseDataArray = body.get("data").asJsonArray

                    responseDataArray.iterator().forEach {
                        val url = it.asJsonObject.get("fileSrc").asString

                        when (url) {
                            "NULL" -> {
                                adapter.setMediaUpload(
                                    UploadStatus.UPLOAD_FAIL,
                                    responseDataArray.size(), responseDataArray.indexOf(it)
                                )
                            }
                            else -> {
                                // Each success targets the last media item, then sends the server
                                // URL as an IMAGE message.
                                adapter.setMediaUpload(UploadStatus.UPLOAD_OK, 1, 0)
                                adapter.presenter.sendMessage(url, "IMAGE")
                                adapter.notifyItemChanged(adapter.getSize())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the media item at mediaList.size - size + imageIndex, which assumes the batch's items
     * are the last ones added. Example: 4 items, a size of 2 and an index of 0 give position 2. An
     * index out of range throws. The rest matches the two-argument version.
     */
    fun setMediaUpload(_uploadStatus: UploadStatus, size: Int, imageIndex: Int) {
        synchronized(messages) {
            val targetLocal =
                mediaList[mediaList.size - size + imageIndex].localUrl
            when (_uploadStatus) {
                // 서버에 보내야 할 동영상, 사진 등등 업로드 성공
                UploadStatus.UPLOAD_OK -> {
                    messages.filter { it.localUrl == targetLocal }.forEach {
                        messages.remove(it)
                    }
                    notifyDataSetChanged()

                    mediaList.filter { it.localUrl == targetLocal }.forEach {
                        mediaList.remove(it)
                    }
                }
                // 서버에 보내야 할 동영상, 사진 등등에 대한 업로드 실패
                UploadStatus.UPLOAD_FAIL -> {
                    messages.filter { it.localUrl == targetLocal }.forEach {
                        messages.remove(it)
                    }
                    notifyDataSetChanged()

                    mediaList.filter { it.localUrl == targetLocal }.forEach {
                        mediaList.remove(it)
                    }

                    // 업로드 실패 시 대체될 객체 생성
                    ChatMessage().apply {
                        // The row is numbered one past the current last row. The !! throws if
                        // removing rows emptied the list.
                        no = getMessage(getSize() - 1)!!.no + 1
                        message = ""
                        time = SmartDate().to12
                        // Status, id and name are read from the settings on each access, rather
                        // than through a with block as in the two-argument version.
                        senderStatus = AppDependencies.setting.status
                        id = AppDependencies.setting.userId
                        name = AppDependencies.setting.userName
                        pic = "00000000_.png"
                        type = "IMAGE"
                        uploadStatus =
                            UploadStatus.UPLOAD_FAIL
                        localUrl = targetLocal
                        mediaUrl = ""
                    }.run {
                        // 객체 추가
                        add(this)
                        // Runs after the placeholder has been appended through add, so the new row
                        // already has its grouping flags.
                        presenter.onClickDown()
                    }
                }
                else -> {
                }
            }
        }
    }
}
