/*
 * Feeds a RecyclerView from a lock-guarded list of ChannelMessage rows, and also serves as the
 * list and the list view that a channel presenter edits. Each edit changes messages under its lock
 * and then calls onUi. onUi copies the whole list and posts a runnable that first installs that
 * copy as shown and then fires the matching notify call. That way, the count and rows the
 * RecyclerView reads match the notices it has been given. A row's kind comes from senderStatus,
 * then from type, and picks both a layout and a holder, which binds the row's ChatMessage.
 */
package app.chatroom

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.viewholder.BaseChatViewHolder
import chat.viewholder.OnTypingViewHolder
import chat.viewholder.TimeViewHolder
import chat.viewholder2.EmptyViewHolder
import chat.viewholder2.ImageMessageViewHolder
import chat.viewholder2.PartnerTextViewHolder
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.channel.ChannelPresenter2

/**
 * The contents channel's rows. The presenter changes them from the socket's thread, so every
 * notice to the list goes through the activity's UI thread, and the list reads the rows as they
 * stood at that notice.
 */
class ChatRoomAdapter(private val context: Context, private val activity: Activity) :
    RecyclerView.Adapter<BaseChatViewHolder>(), MessageList, MessageListView {

    /**
     * Shared between the caller's thread and the snapshots taken for the UI thread; every access
     * below holds this list's monitor.
     */
    private val messages = ArrayList<ChannelMessage>()
    private var presenter: ChannelPresenter2? = null

    fun setPresenter(presenter: ChannelPresenter2) {
        this.presenter = presenter
    }

    /** The rows the list shows, as they stood at the last notice handed to the UI thread. */
    private var shown: List<ChannelMessage> = emptyList()

    /**
     * The copy is taken on the calling thread right at the edit, so when several edits queue up,
     * each posted notice carries the rows as they stood just after its own edit. Posted runnables
     * run on the UI thread in posting order.
     */
    private fun onUi(block: () -> Unit) {
        val rows = synchronized(messages) { messages.toList() }
        activity.runOnUiThread { shown = rows; block() }
    }

    override fun add(message: ChannelMessage) {
        // The position is read before the lock is released, so a concurrent add cannot shift it;
        // with 3 rows held, the new row lands at index 3 and index 3 is notified.
        synchronized(messages) { messages.add(message); val position = messages.size - 1; onUi { notifyItemInserted(position) } }
    }

    override fun add(message: ChannelMessage, position: Int) {
        // position must lie in 0..size; a larger one makes ArrayList.add throw before any notice
        // is posted.
        synchronized(messages) { messages.add(position, message); onUi { notifyItemInserted(position) } }
    }

    /** Blank rows keep the space of a menu that the screen shows below the list. */
    override fun addReplyBlank(size: Int) {
        // Each blank row goes through add, so size rows cost size separate snapshots and insert
        // notices; a size of 0 or less adds nothing.
        repeat(size) { add(ChannelMessage().apply { senderStatus = "blank" }) }
    }

    override fun remove(position: Int) {
        // Out-of-range positions are ignored with no notice, including the -1 that getIndex
        // returns for a message not held.
        synchronized(messages) { if (position !in messages.indices) return; messages.removeAt(position); onUi { notifyItemRemoved(position) } }
    }

    override fun remove(msg: ChannelMessage) {
        // indexOf matches by equals, so the first equal row is the one removed.
        remove(getIndex(msg))
    }

    override fun removeAllBlank() {
        // Blank rows can sit anywhere, so instead of one notice per removed row the whole list is
        // refreshed once.
        synchronized(messages) { messages.removeAll { it.senderStatus == "blank" } }
        refresh()
    }

    override fun getMessage(position: Int): ChannelMessage? =
        synchronized(messages) { messages.getOrNull(position) }

    override fun getIndex(message: ChannelMessage): Int = synchronized(messages) { messages.indexOf(message) }

    override fun clear() {
        synchronized(messages) { messages.clear() }
        refresh()
    }

    override val size: Int
        get() = synchronized(messages) { messages.size }

    /** The given messages go in front of the ones held, as an older page does. */
    override fun changeDataset(newMessageList: ArrayList<ChannelMessage>) {
        // The insert and its range notice happen under one lock, so no other edit slips in
        // between; 5 held rows plus a page of 3 give 8 rows, with positions 0 to 2 announced as
        // new.
        synchronized(messages) { messages.addAll(0, newMessageList); refresh(newMessageList.size) }
    }

    /** The number of the oldest message held; time rows carry none. */
    override fun firstIndex(): Int = synchronized(messages) { messages.firstOrNull { it.no > 0 }?.no ?: 0 }

    /**
     * The newest positive no, or 0 when no row has one.
     */
    override fun lastIndex(): Int = synchronized(messages) { messages.lastOrNull { it.no > 0 }?.no ?: 0 }

    /**
     * Unlike firstIndex and lastIndex, this considers every row, including those whose no is 0 or
     * below; an empty list gives 0.
     */
    override fun maxIndex(): Int = synchronized(messages) { messages.maxOfOrNull { it.no } ?: 0 }

    /**
     * Holds the lock while logging so the list cannot change mid-dump.
     */
    override fun writeLog() {
        synchronized(messages) { messages.forEach { AppUtils.debug(it.toString()) } }
    }

    /**
     * Announces size rows inserted at the top, matching what changeDataset prepends.
     */
    override fun refresh(size: Int) = onUi { notifyItemRangeInserted(0, size) }

    /**
     * Used after edits that move rows unevenly, where single-row notices would not line up.
     */
    override fun refresh() = onUi { notifyDataSetChanged() }

    /** Redraws the rows from [size] to the last one. */
    override fun refreshListFromFirstTo(size: Int) = onUi { notifyItemRangeChanged(size, itemCount - size) }

    /**
     * The dialog's single item copies the message text to the clipboard as plain text labelled
     * "message"; true is returned whatever happens in the dialog.
     */
    override fun showCopyDialog(message: ChatMessage): Boolean {
        AlertDialog.Builder(context)
            .setItems(arrayOf<CharSequence>("복사하기")) { _, _ ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("message", message.message))
            }
            .show()
        return true
    }

    /**
     * Counts the snapshot rather than messages, so the RecyclerView sees only rows it has been
     * notified about.
     */
    override fun getItemCount(): Int = shown.size

    override fun getItemViewType(position: Int): Int {
        // senderStatus is checked before type, so a row marked client stays a client row even when
        // its type is IMAGE; a position past the snapshot falls back to BLANK.
        val message = shown.getOrNull(position) ?: return BLANK
        return when {
            message.senderStatus == "ontyping" -> TYPING
            message.senderStatus == "time" -> TIME
            message.senderStatus == "blank" -> BLANK
            message.senderStatus == "client" -> CLIENT
            message.type == "IMAGE" -> IMAGE
            else -> PARTNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatViewHolder {
        // The same view type picks the layout here and the holder in the next when, so the two
        // branches must stay paired; unknown types get the empty layout and EmptyViewHolder.
        val layout = when (viewType) {
            TYPING -> LayoutResourceIds.item_chatroom_system_ontyping
            TIME -> LayoutResourceIds.item_chatroom_system_time
            CLIENT -> LayoutResourceIds.item_chatroom_message_client
            IMAGE -> LayoutResourceIds.item_chatroom_media
            PARTNER -> LayoutResourceIds.item_chatroom_message_partner
            else -> LayoutResourceIds.layout_empty
        }
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return when (viewType) {
            TYPING -> OnTypingViewHolder(context, view)
            TIME -> TimeViewHolder(context, view)
            CLIENT -> ClientRowHolder(view)
            IMAGE -> ImageMessageViewHolder(view)
            PARTNER -> PartnerTextViewHolder(view)
            else -> EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseChatViewHolder, position: Int) {
        // Positions outside the snapshot leave the holder as it was.
        shown.getOrNull(position)?.let { holder.bind(context, it) }
    }

    /** The client's chosen answer: its text and the time after the date. */
    private class ClientRowHolder(view: View) : BaseChatViewHolder(view) {
        private val text: TextView = view.findViewById(ViewIds.txt_client_msg)
        private val time: TextView = view.findViewById(ViewIds.txt_client_time)

        override fun bind(context: Context, message: ChatMessage) {
            text.text = message.message
            // Drops the first 11 characters, which for a value shaped like "yyyy-MM-dd HH:mm:ss"
            // leaves "HH:mm:ss"; a value of 11 characters or fewer shows as empty.
            time.text = message.time.drop(11)
        }
    }

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; BLANK also stands in for
     * positions with no row.
     */
    private companion object {
        const val PARTNER = 0
        const val CLIENT = 1
        const val TYPING = 2
        const val TIME = 3
        const val BLANK = 4
        const val IMAGE = 5
    }
}
