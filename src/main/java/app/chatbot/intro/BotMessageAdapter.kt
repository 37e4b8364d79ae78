/*
 * Keeps an ordered list of chatbot channel messages and shows each one as a RecyclerView row,
 * picking the view type, layout and holder from the message's kind. The mutating calls add,
 * updateLast, removeLast, removeOnTyping and clearAll each launch their list edit and the matching
 * notify call on the main dispatcher. Before a message is appended, it is compared with the
 * current last message to set the intersection, time, image and typed flags. The listener setters
 * must be called before onCreateViewHolder needs those listeners. On each bind, the keyword state
 * and flow backgrounds are copied into KeywordFlowHolder's shared fields.
 */
package app.chatbot.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chat.isEmoji
import app.chat.isFromPartner
import app.chat.isImage
import app.chat.isKeywordList
import app.chat.isMenuList
import app.chat.isOnTyping
import app.chat.isRecommendPartnerButton
import app.chat.isRecommendPartnerContent
import app.chat.isRequireNumber
import app.chat.isRequireText
import app.chat.isSingleButton
import app.chat.isStateOk
import app.chat.isTime
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.model.isNotSameNameWith
import chat.model.isNotSameTimeWith
import chat.upload.UploadStatus
import chat.viewholder.BaseChatViewHolder
import chat.viewholder.OnTypingViewHolder
import chat.viewholder.TimeViewHolder
import chat.viewholder2.ClientTextViewHolder
import chat.viewholder2.EmptyViewHolder
import chat.viewholder2.ImageMessageViewHolder
import chat.viewholder2.KeywordFlowHolder
import chat.viewholder2.OptionsViewHolder
import chat.viewholder2.PartnerHolder
import chat.viewholder2.PartnerImageViewHolder
import chat.viewholder2.PartnerTextViewHolder
import chat.viewholder2.SelectorViewHolder
import chat.viewholder2.TitleContentHolder
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.chatbot.ChatBotActivity
import com.peldator.trost2.ui.intro.FocusListener
import com.peldator.trost2.ui.intro.IntroChatBotActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BotMessageAdapter(private val context: Context, private val listener: FocusListener) : RecyclerView.Adapter<BaseChatViewHolder>(),
    ChatView, ChatMessageList, IntroChatBotActivity.FlowBackgroundCallback, ChatBotActivity.FlowBackgroundListener {

    /**
     * The only backing store: adapter positions index straight into this list, so every edit must
     * be followed by the matching notify call.
     */
    internal val messages: ArrayList<ChannelMessage> = ArrayList()

    /**
     * Reading any of these lateinit fields before its setter has run throws
     * UninitializedPropertyAccessException, which happens inside onCreateViewHolder for the holder
     * types that take them.
     */
    private lateinit var onSelectorListener: OnSelectorListener
    private lateinit var onInputListener: OnInputDoneListener
    private lateinit var showSubmitBtnListener: SubmitBtnListener
    private lateinit var showBottomsheetListener: BottomsheetListener

    /**
     * Replaced as a whole by setFlowBackground; it reaches the keyword rows only through the copy
     * made in onBindViewHolder.
     */
    var flowlayoutBackground: List<Boolean>? = ArrayList()

    /**
     * Set together by setSubmitBottomSheetListener, which then rebinds every row so keyword
     * holders pick up the new values.
     */
    var keywordsIndex: Int = 0
    var keywordsArgs: List<String> = ArrayList()

    /**
     * The new message shows its image when its name or its time differs from the previous message;
     * otherwise the image is hidden.
     */
    private fun updateImageVisibility(message: ChannelMessage, compared: ChannelMessage) = when {
        isNotSameNameWith(message, compared) -> message.showImage()
        isNotSameTimeWith(message, compared) -> message.showImage()
        else -> message.hideImage()
    }

    /**
     * The previous message loses its typed marker only when its type is "message"; the new message
     * always gets one.
     */
    private fun updateTypedVisibility(message: ChannelMessage, compared: ChannelMessage) {
        if (compared.type == "message") {
            compared.hideTyped()
        }

        message.showTyped()
    }

    /**
     * Sets intersection only when both statuses are "client" or "partner" and they differ. For
     * example, partner followed by client gives true, while an "ontyping" neighbour leaves it
     * unchanged. It never resets the flag to false.
     */
    private fun updateIntersection(message: ChannelMessage, compared: ChannelMessage) {
        val messageStatus = message.senderStatus
        val comparedStatus = compared.senderStatus

        if (messageStatus != "client" && messageStatus != "partner") {
           return
        }

        if (comparedStatus != "client" && comparedStatus != "partner") {
            return
        }

        if (messageStatus == comparedStatus) {
            return
        }

        message.intersection = true
    }

    /**
     * Changes the compared (earlier) message, not the new one. Its time is shown when the name or
     * time differs, or when the new message is an input prompt such as menuList, submitText or
     * submitNumber.
     */
    private fun updateTimeVisibility(message: ChatMessage, compared: ChatMessage) = when {
        isNotSameNameWith(message, compared) -> compared.showTime()
        isNotSameTimeWith(message, compared) -> compared.showTime()
        message.type == "menuList" || message.type == "submitText" || message.type == "submitNumber" -> compared.showTime()
        else -> compared.hideTime()
    }

    /**
     * Called before the new message joins the list, so the refresh of the last row redraws the
     * compared message with its updated time and typed flags.
     */
    internal fun updateDecorations(message: ChannelMessage, compared: ChannelMessage) {
        updateTimeVisibility(message, compared)
        updateImageVisibility(message, compared)
        updateTypedVisibility(message, compared)
        notifyLastChanged()
    }

    private fun isLastPosition(position: Int): Boolean {
        return messages.lastIndex == position
    }

    private fun notifyLastChanged() {
        // The non-null payload marks this as a partial change of the last row rather than a full
        // rebind request.
        notifyItemChanged(messages.lastIndex, Unit)
    }

    override fun add(message: ChannelMessage) {
        // Runs later on the main thread, so the caller returns before the list changes.
        CoroutineScope(Dispatchers.Main).launch {
            if (messages.isNotEmpty()) {
                updateIntersection(message, messages.last())
                updateDecorations(message, messages.last())
            }

            // Replaces in place when a confirmed upload has the same no as the current last entry.
            // For example, a pending entry with no 12 followed by an UPLOAD_OK message with no 12
            // yields one row. Any other case appends a new row.
            if (message.uploadStatus == UploadStatus.UPLOAD_OK && messages.isNotEmpty() && messages.last().no == message.no) {
                messages[messages.indexOf(messages.last())] = message
                notifyLastChanged()
            } else {
                messages.add(message)
                notifyItemInserted(messages.lastIndex)
            }
        }
    }

    /**
     * Unlike the other mutators, this one edits the list synchronously on the calling thread. The
     * placeholder's "ontyping" status and UPLOAD_OK status are what removeOnTyping looks for.
     */
    override fun addLoadingMessage() {
        val loading = ChannelMessage().apply {
            senderStatus = "ontyping"
            uploadStatus = UploadStatus.UPLOAD_OK
        }

        messages.add(loading)

        notifyItemInserted(messages.lastIndex)
    }

    override fun addTop(message: ChannelMessage) {
        TODO("not implemented")
    }

    override fun clearAll() {
        CoroutineScope(Dispatchers.Main).launch {
            messages.clear()
            notifyDataSetChanged()
        }
    }

    override fun findByNo(no: Int): ChannelMessage? {
        return messages.find { it.no == no }
    }

    override fun getItem(position: Int): ChannelMessage {
        return messages[position]
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The first matching check wins, so the order matters. For example, a message that is both an
     * image and from the partner becomes MEDIA. The returned id is the enum's index, which
     * onCreateViewHolder maps back through MessageType.of.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]

        val type = when {
            message.isTime() -> MessageType.SYSTEM_TIME
            message.isOnTyping() -> MessageType.SYSTEM_ONTYPING
            message.isMenuList() -> MessageType.MESSAGE_SELECTOR
            message.isKeywordList() -> MessageType.MESSAGE_KEYWORD_SELECTOR
            message.isSingleButton() -> MessageType.MESSAGE_BUTTON
            message.isEmoji() -> MessageType.EMOJI
            message.isRequireText() -> MessageType.MESSAGE_REQUIRE_TEXT
            message.isRequireNumber() -> MessageType.MESSAGE_REQUIRE_NUMBER
            message.isRecommendPartnerContent() -> MessageType.MESSAGE_CONTENT_PARTNER
            message.isRecommendPartnerButton() -> MessageType.MESSAGE_BUTTON_PARTNER
            message.isImage() -> MessageType.MEDIA
            message.isFromPartner() -> MessageType.MESSAGE_PARTNER
            else -> MessageType.MESSAGE_CLIENT
        }

        return type.index
    }

    override val last: ChannelMessage? get() {
        return if (isEmpty()) {
            null
        } else messages.last()
    }

    /**
     * The last{} call throws NoSuchElementException when no submitText, submitNumber or menuList
     * message exists.
     */
    override fun getLastInput(): ChannelMessage {
        val lastInput = messages.last {
            it.type == "submitText" || it.type == "submitNumber" || it.type == "menuList"
        }
        return lastInput
    }

    override fun isEmpty(): Boolean {
        return messages.isEmpty()
    }

    override fun lastIndex(): Int {
        return messages.lastIndex
    }

    /**
     * Scans every message for the largest no, so order does not matter. For example, nos 3, 7, 5
     * give 7. An empty list gives -1.
     */
    override fun lastNo(): Int {
        var last = -1

        for (message in messages) {
            if (last < message.no) {
                last = message.no
            }
        }

        return last
    }

    /**
     * Expects at least one message; on an empty list removeAt(-1) throws
     * IndexOutOfBoundsException.
     */
    override fun removeLast() {
        CoroutineScope(Dispatchers.Main).launch {
            notifyItemRemoved(messages.lastIndex)
            messages.removeAt(messages.lastIndex)
        }
    }

    override fun removeOnTyping() {
        CoroutineScope(Dispatchers.Main).launch {
            // only the most recent messages are searched for the typing indicator
            val backwardLimit = if (messages.size <= 5) messages.size - 1 else 5
            var index: Int
            var i = lastIndex()
            val limit = lastIndex() - backwardLimit

            while (i >= limit) {
                val message = messages[i]
                if (message.isOnTyping() && message.isStateOk()) {
                    AppUtils.debug("Removed " + message.toString())
                    index = i
                    notifyItemRemoved(index)
                    messages.removeAt(index)
                    // Only the newest matching indicator is removed; older ones stay.
                    return@launch
                }
                i--
            }
        }
    }

    override fun setBottomsheetListener(listener: BottomsheetListener) {
        this.showBottomsheetListener = listener
    }

    override fun setFlowBackground(arr: List<Boolean>) {
        this.flowlayoutBackground = arr
    }

    override fun setOnClickInputDoneListener(clickListener: OnInputDoneListener) {
        this.onInputListener = clickListener
    }

    override fun setOnClickItemListener(clickListener: OnSelectorListener) {
        this.onSelectorListener = clickListener
    }

    /**
     * The full refresh is what makes the new index and args reach every bound keyword row.
     */
    override fun setSubmitBottomSheetListener(index: Int, args: List<String>) {
        this.keywordsIndex = index
        this.keywordsArgs = args
        notifyDataSetChanged()
    }

    override fun setSubmitBtnListener(submitBtn: SubmitBtnListener) {
        this.showSubmitBtnListener = submitBtn
    }

    override fun size(): Int {
        return messages.size
    }

    /**
     * remove(object) drops the first element equal to the current last one. The new message is
     * then appended, and the change is reported as an update of the last row, not as an insertion.
     */
    override fun updateLast(message: ChannelMessage) {
        CoroutineScope(Dispatchers.Main).launch {
            messages.remove(messages.last())
            messages.add(message)
            notifyLastChanged()
        }
    }

    /**
     * The decorations are compared against the item currently at index, which then shifts down by
     * one. An index equal to size skips decorating but still appends. An index outside 0..size
     * makes add throw.
     */
    override fun add(message: ChannelMessage, index: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            if (index > -1 && index < messages.size) {
                updateDecorations(message, getItem(index))
            }

            messages.add(index, message)
            notifyItemInserted(index)
        }
    }

    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        val message = messages[position]

        // For a number prompt in the last row, the holder is never bound. Instead, focus is
        // requested with data's lastGoalValue, or 5 when that value is absent.
        if (message.type == "submitNumber" && isLastPosition(position)) {
            val lastGoalValue = message.data?.get("lastGoalValue")
            if (lastGoalValue != null) {
                listener.onNumberFocus(lastGoalValue.asInt)
            } else {
                listener.onNumberFocus(5)
            }
            return
        }

        // These are set on the class itself, so they are shared by all keyword holders and must be
        // refreshed before any bind.
        KeywordFlowHolder.args = keywordsArgs
        KeywordFlowHolder.index = keywordsIndex
        KeywordFlowHolder.flowlayoutBackground = flowlayoutBackground

        // isKeypadShown makes the text focus request happen once per message. Later binds of the
        // same row fall through to holder.bind.
        if (message.type == "submitText" && isLastPosition(position) && !message.isKeypadShown) {
            message.isKeypadShown = true
            listener.onFocus()
            return
        }

        holder.bind(context, message)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        val type = MessageType.of(viewType)

        // The selector and keyword selector share one layout, and both require-input types inflate
        // the empty layout. The else branch covers enum values with no case of their own, such as
        // MESSAGE or FOOTER.
        val layout = when (type) {
            MessageType.MESSAGE_CLIENT -> LayoutResourceIds.item_chatbot_message_client
            MessageType.MESSAGE_PARTNER -> LayoutResourceIds.item_chatbot_message_partner
            MessageType.MESSAGE_SELECTOR -> LayoutResourceIds.layout_chatbot_message_flowlayout_selector
            MessageType.MESSAGE_KEYWORD_SELECTOR -> LayoutResourceIds.layout_chatbot_message_flowlayout_selector
            MessageType.MESSAGE_BUTTON -> LayoutResourceIds.layout_chatbot_message_selector
            MessageType.MESSAGE_BUTTON_PARTNER -> LayoutResourceIds.chatbot_partner_profile_item
            MessageType.MESSAGE_CONTENT_PARTNER -> LayoutResourceIds.chatbot_partner_content_item
            MessageType.SYSTEM_ONTYPING -> LayoutResourceIds.item_chatbot_system_ontyping
            MessageType.SYSTEM_TIME -> LayoutResourceIds.item_chatroom_system_time
            MessageType.EMOJI -> LayoutResourceIds.item_chatbot_emoji
            MessageType.MEDIA -> LayoutResourceIds.item_chatroom_media
            MessageType.MESSAGE_REQUIRE_TEXT -> LayoutResourceIds.layout_empty
            MessageType.MESSAGE_REQUIRE_NUMBER -> LayoutResourceIds.layout_empty
            else -> LayoutResourceIds.item_chatroom_message_client }

        val view = LayoutInflater
            .from(context)
            .inflate(layout, parent, false).apply {
                // Replaces the inflated root's params so every row spans the full width and wraps
                // its height.
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        // The holders that take callbacks read the lateinit listeners here, at creation time, not
        // per bind.
        return when (type) {
            MessageType.MESSAGE_CLIENT -> ClientTextViewHolder(view, this.onInputListener)
            MessageType.MESSAGE_PARTNER -> PartnerTextViewHolder(view)
            MessageType.MESSAGE_SELECTOR -> OptionsViewHolder(view, this.onSelectorListener)
            MessageType.MESSAGE_KEYWORD_SELECTOR -> KeywordFlowHolder(view, this.onSelectorListener, this.showSubmitBtnListener, this.showBottomsheetListener)
            MessageType.MESSAGE_BUTTON -> SelectorViewHolder(view, this.onSelectorListener)
            MessageType.MESSAGE_BUTTON_PARTNER -> PartnerHolder(view, this.onSelectorListener)
            MessageType.MESSAGE_CONTENT_PARTNER -> TitleContentHolder(view)
            MessageType.MESSAGE_REQUIRE_TEXT -> EmptyViewHolder(view)
            MessageType.MESSAGE_REQUIRE_NUMBER -> EmptyViewHolder(view)
            MessageType.SYSTEM_ONTYPING -> OnTypingViewHolder(context, view)
            MessageType.SYSTEM_TIME -> TimeViewHolder(context, view)
            MessageType.EMOJI -> PartnerImageViewHolder(view)
            MessageType.MEDIA -> ImageMessageViewHolder(view)
            else -> EmptyViewHolder(view)
        }
    }
    
    /**
     * The index values are RecyclerView view-type ids. They are not in declaration order and some
     * numbers are unused, but each must be unique because of() returns the first match.
     */
    enum class MessageType(val index: Int) {
        MESSAGE(0),
        MEDIA(1),
        BLANK(3),
        FOOTER(4),
        EMOJI(11),
        MESSAGE_CLIENT(5),
        MESSAGE_PARTNER(6),
        MESSAGE_SYSTEM(7),
        MESSAGE_SELECTOR(30),
        MESSAGE_REQUIRE_TEXT(31),
        MESSAGE_REQUIRE_NUMBER(32),
        MESSAGE_BUTTON(33),
        MESSAGE_BUTTON_PARTNER(34),
        MESSAGE_CONTENT_PARTNER(35),
        MESSAGE_KEYWORD_SELECTOR(36),
        MESSAGE_BOTTOMSHEET_SELECTOR(37),
        SYSTEM_TIME(21),
        SYSTEM_ONTYPING(22),
        SYSTEM_ONPREVIEW(23),
        SYSTEM_ONLOADING(24),
        SYSTEM_LARGE_BUTTON(25);

        companion object {
            /**
             * This is a linear search over values(); an id with no matching index throws
             * IllegalArgumentException.
             */
            infix fun of(index: Int) = values().find { it.index == index }
                ?: throw IllegalArgumentException("값을 찾을 수 없습니다.")
        }
    }

    /**
     * Passed to the option, keyword, button and partner-profile holders.
     */
    interface OnSelectorListener {
        fun onSelect(position: Int, key: String)
    }

    /**
     * Passed only to ClientTextViewHolder.
     */
    interface OnInputDoneListener {
        fun onInputDone()
        fun typeInputDone(position: Int): Boolean
    }

    /**
     * Passed only to KeywordFlowHolder, along with SubmitBtnListener.
     */
    interface BottomsheetListener {
        fun showBottomsheet(index: Int, args: List<String>, title: String)
    }

    interface SubmitBtnListener {
        fun showSubmitBtn(isEnable: Boolean, position: Int)
    }
}
