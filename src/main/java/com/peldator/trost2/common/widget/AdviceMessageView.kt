/*
 * Builds a vertical chat-style thread of views, one row per appended message, where a Partner row
 * shows an avatar beside an HTML-rendered bubble and a Client row shows a right-aligned plain-text
 * bubble. Every public add overload funnels into appendMessage, which records a Message in the
 * messages list and then calls refreshLatestMessage to build views for just that newest entry.
 * Rows are therefore never rebuilt, so settings such as timeVisible and partnerImage only affect
 * messages added after they change. Optional underlined action links, separated by divider views,
 * sit under a bubble and are laid out with a ConstraintSet.
 */
package com.peldator.trost2.common.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.R
import androidx.core.content.ContextCompat
import app.emotion.EmotionRecordQna
import app.res2.DrawableRes2
import app.util3.SmartDate
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

/**
 * Extends LinearLayout with vertical orientation; each message adds one ConstraintLayout row,
 * optionally preceded by header views, as direct children.
 */
class AdviceMessageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.actionBarStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Horizontal side that a Partner row's action links line up with; null is treated the same as
     * Left.
     */
    enum class Gravity {
        Right, Left,
    }

    /**
     * Partner rows are the avatar rows and may carry time headers; Client rows are right-aligned
     * and cannot be the first message.
     */
    enum class Sender {
        Partner, Client
    }

    /**
     * One entry of the thread; image and time are optional, and an empty actions list means no
     * action links are constrained under the bubble.
     */
    data class Message(
        val sender: Sender,
        val message: String,
        val image: String? = "",
        val time: SmartDate? = null,
        val actions: List<Action> = listOf(),
        val actionGravity: Gravity? = null
    ) {
        companion object {
            /**
             * Each overload fixes which optional fields are set; appendMessage picks among them
             * from which of time and actions are non-null.
             */
            fun of(pair: Pair<Sender, String>, image: String?, actions: List<Action>, actionGravity: Gravity? = null) =
                Message(pair.first, pair.second, image, actions = actions, actionGravity = actionGravity)

            /**
             * The only overload that carries time, actions and gravity together.
             */
            fun of(pair: Pair<Sender, String>, image: String?, time: SmartDate, actions: List<Action>, actionGravity: Gravity? = null) =
                Message(pair.first, pair.second, image, time, actions, actionGravity)

            /**
             * Sets image to null, so createPartnerLayout falls back to partnerImage or the default
             * icon.
             */
            fun of(pair: Pair<Sender, String>, time: SmartDate, actions: List<Action>, actionGravity: Gravity? = null) =
                Message(pair.first, pair.second, image = null, time = time, actions = actions, actionGravity = actionGravity)

            fun of(pair: Pair<Sender, String>, image: String?) =
                Message(pair.first, pair.second, image)

            /**
             * With time non-null and actions null, appendMessage uses this overload, so any
             * actionGravity passed there is dropped.
             */
            fun of(pair: Pair<Sender, String>, image: String?, time: SmartDate?) =
                Message(pair.first, pair.second, image, time)
        }

        /**
         * True when the two withoutTime values differ, including when just one of the times is
         * null.
         */
        fun isNotSameDate(compared: Message): Boolean {
            return !isSameDate(compared)
        }

        /**
         * Both times null compare equal, so two untimed messages count as the same date.
         */
        fun isSameDate(compared: Message): Boolean {
            return this.time?.withoutTime == compared.time?.withoutTime
        }

        /**
         * Compares every constructor field; actions compare as lists, and Action has no equals
         * override, so its elements match only by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (sender != other.sender) return false
            if (message != other.message) return false
            if (image != other.image) return false
            if (time != other.time) return false
            if (actions != other.actions) return false
            if (actionGravity != other.actionGravity) return false

            return true
        }

        /**
         * Folds the same six fields with a multiplier of 31, using 0 for a null field, so equal
         * messages hash equally.
         */
        override fun hashCode(): Int {
            var result = sender.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (time?.hashCode() ?: 0)
            result = 31 * result + actions.hashCode()
            result = 31 * result + (actionGravity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DummyMessage(sender=$sender, message=$message, image=$image, time=$time, actions=$actions, actionGravity=$actionGravity)"
        }
    }

    /**
     * Mirrors the appended rows in order; refreshLatestMessage reads the last and second-to-last
     * entries to decide which headers to add.
     */
    private val messages: MutableList<Message> = mutableListOf()
    /**
     * Holds either a drawable resource Int or a URL String, passed as-is to Glide; it is only a
     * fallback when a message has no image.
     */
    private var partnerImage: Any? = null
    /**
     * Read at append time only; toggling it does not add or remove headers on rows already built.
     */
    private var timeVisible: Boolean = false
    private var glideRequests: RequestManager? = null
    /**
     * Each dimension is computed through dpToPx on first access and reused after that.
     */
    private val sizeIconImage by lazy { dpToPx(36f) }
    private val lengthGlobalPadding by lazy { dpToPx(16f) }

    private val lengthGapBetweenView by lazy { dpToPx(8f) }
    private val lengthGapBetweenViewHalf by lazy { dpToPx(4f) }
    private val defaultElevation by lazy { dpToPx(1f) }
    private val defaultTextSpacing by lazy { dpToPx(3f) }
    private val defaultTextSpacingMulti: Float by lazy { 1f }
    private val lengthClientLeftPadding by lazy { dpToPx(60f) }
    private val sizeWriteAnswerText by lazy { dpToPx(12f) }
    private val sizeWidthDivider by lazy { dpToPx(1f) }
    private val sizeHeightDivider by lazy { dpToPx(12f) }

    private val messagePaddingVertical by lazy { dpToPx(10f) }
    private val messagePaddingHorizontal by lazy { dpToPx(12f) }

    private val lengthGapBetweenActions by lazy { dpToPx(10f) }

    /**
     * Starts null and is created on the first dpToPx call; keys are dp values and values are the
     * truncated pixel results.
     */
    private var dpCache: MutableMap<Float, Int>? = null

    /**
     * One tappable link; color is a color resource id, and a null action makes the tap do nothing.
     */
    class Action(
        val name: String,
        @ColorRes val color: Int,
        val action: (() -> Unit)?
    ) : ActionItem

    /**
     * Common marker for Action and Divider so both can share the interleaved list that
     * createActionView renders.
     */
    interface ActionItem

    class Divider : ActionItem

    init {
        orientation = VERTICAL

        // 8dp + 4dp = 12dp of vertical padding at top and bottom; at density 2.0 that is 16 + 8 =
        // 24px each.
        val yLength = lengthGapBetweenView + lengthGapBetweenViewHalf
        setPadding(0, yLength, 0, yLength)

        // The request manager is bound to this view and later loads every partner avatar.
        glideRequests = Glide.with(this)
    }

    /**
     * Receiver for the action lambdas of the add overloads; links keep the order in which
     * addAction is called.
     */
    class ActionBuilder {
        private val actionList: MutableList<Action> = mutableListOf()

        /**
         * Returns a copy, so later addAction calls do not change a list already handed to a
         * Message.
         */
        val actions: List<Action> get() = actionList.toList()

        fun addAction(name: String, @ColorRes color: Int, action: (() -> Unit)?) {
            actionList.add(Action(name, color, action))
        }
    }

    private fun addMessagePair(message: Pair<Sender, String>) = appendMessageWithActions(message)
    private fun addImageMessage(sender: Pair<Sender, String>, image: String?, time: SmartDate?) =
        appendMessage(sender, image, time)

    /**
     * Central append path: it enforces the first-message rule, builds the Message, stores it, and
     * only then builds its views.
     */
    private fun appendMessage(
        message: Pair<Sender, String>,
        image: String? = null,
        time: SmartDate? = null,
        actions: List<Action>? = null,
        actionGravity: Gravity? = null
    ) {
        // A Client message on an empty thread throws, so a Partner message must come first after
        // construction or after clearAllChildView.
        if (messages.isEmpty() && message.first == Sender.Client)
            throw IllegalStateException("\ub0b4\ub2f4\uc790\uc758 \uba54\uc2dc\uc9c0\uac00 \uba3c\uc800 \ub098\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
        // A non-null but empty actions list still takes an actions branch; that is harmless
        // because the layout code checks isNotEmpty.
        val newMessage = when {
            time != null && actions != null -> Message.of(message, image, time, actions, actionGravity)
            time != null -> Message.of(message, image, time)
            actions != null -> Message.of(message, image, actions, actionGravity)
            else -> Message.of(message, image)
        }
        // The message must be stored before refreshLatestMessage runs, since that method reads
        // messages.last().
        messages.add(newMessage)
        refreshLatestMessage()
    }

    private fun appendMessageWithActions(message: Pair<Sender, String>, actions: List<Action>? = null) =
        appendMessage(message, actions = actions)

    /**
     * Gravity is passed through only on the branches where time is null; see the Message.of
     * selection in appendMessage.
     */
    private fun appendMessageWithGravity(
        message: Pair<Sender, String>,
        actions: List<Action>,
        actionGravity: Gravity? = null
    ) =
        appendMessage(message, actions = actions, actionGravity = actionGravity)

    // Adds the views for the newest message, preceded by date/time headers when enabled
    private fun refreshLatestMessage() {
        if (messages.isEmpty()) return
        val message = messages.last()
        // Headers are added only for a Partner message that has a time, and only while timeVisible
        // is on.
        if (this@AdviceMessageView.timeVisible && message.sender == Sender.Partner && message.time != null) {
            // The first message always gets both the date label and the time separator.
            if(messages.size == 1) {
                addView(createTimeLabel(message.time))
                addView(createDateSeparator(message.time))
            }else{
                // The previous entry may be a Client message; its time is still used for the date
                // comparison.
                val prevMessage = messages[messages.lastIndex - 1]
                // The date label appears only when the day changes or the previous message had no
                // time, so several Partner messages on one day share one label.
                if(prevMessage.time == null || message.isNotSameDate(prevMessage)) {
                    addView(createTimeLabel(message.time))
                }
                // The withoutDate separator is added before every timed Partner message, even when
                // the date label is skipped.
                addView(createDateSeparator(message.time))
            }
        }
        when (message.sender) {
            Sender.Partner -> addView(createPartnerLayout(message))
            Sender.Client -> addView(createClientLayout(message))
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; at density 1.5, 1dp
     * gives 1.5, which becomes 1px.
     */
    private fun dpToPx(dp: Float): Int {
        // Creates the map on first use, so the lookup below works even while property initializers
        // are still running.
        dpCache = dpCache ?: mutableMapOf()
        return if (!dpCache!!.containsKey(dp)) {
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.displayMetrics
            ).toInt()
            dpCache!![dp] = px
            px
        } else {
            dpCache!![dp]!!
        }
    }

    /**
     * Builds a right-aligned plain-text bubble; the 60dp left padding keeps Client bubbles away
     * from the left edge.
     */
    private fun createClientLayout(message: Message): ConstraintLayout {
        val clientView = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Left padding is 60dp and right padding is 16dp, so the bubble can never span the
            // full width.
            setPadding(lengthClientLeftPadding, 0, lengthGlobalPadding, 0)
        }
        val clientMessage = TextView(clientView.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(
                ContextCompat.getColor(
                    this.context,
                    ColorResources.trost_black
                )
            )
            text = message.message
            setBackgroundResource(DrawableResources.background_item_client_message)
            setPadding(
                messagePaddingHorizontal,
                messagePaddingVertical,
                messagePaddingHorizontal,
                messagePaddingVertical
            )
            includeFontPadding = false
            setLineSpacing(defaultTextSpacing.toFloat(), defaultTextSpacingMulti)
            elevation = defaultElevation.toFloat()
            // The view is added inside apply so that clientView.clone, which runs later, already
            // sees the id.
            clientView.addView(this)
        }

        // The actions container is added even when empty, but it is constrained only when actions
        // exist.
        val clientActionsLayout = createActionsLayout(message.actions)
        clientView.addView(clientActionsLayout)

        // Cloning after every child is added copies their current params; the connections below
        // then override the vertical and right anchoring.
        val clientAnswerSet = ConstraintSet().apply {
            clone(clientView)
            // A 4dp gap above the bubble; together with a 4dp gap below, this gives 8dp between
            // consecutive rows.
            connect(clientMessage.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, lengthGapBetweenViewHalf)
            connect(clientMessage.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            // With actions, the links sit 8dp under the bubble, share its right edge, and close
            // the row at the bottom. Without them, the bubble closes the row itself.
            if (message.actions.isNotEmpty()) {
                connect(clientActionsLayout.id, ConstraintSet.TOP, clientMessage.id, ConstraintSet.BOTTOM, lengthGapBetweenView)
                connect(clientActionsLayout.id, ConstraintSet.RIGHT, clientMessage.id, ConstraintSet.RIGHT, 0)
                connect(clientActionsLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, lengthGapBetweenViewHalf)
            } else {
                connect(clientMessage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, lengthGapBetweenViewHalf)
            }
        }
        clientAnswerSet.applyTo(clientView)
        return clientView
    }

    /**
     * Inflates a header that shows the message's withoutTime text, with each hyphen turned into a
     * dot, between two gray line views.
     */
    private fun createTimeLabel(time: SmartDate): ConstraintLayout {
        val layout = View.inflate(context, LayoutResourceIds.item_emotion_qna_system_time, null)
        layout.setPadding(lengthGlobalPadding, 0, lengthGlobalPadding, 0)
        val textGrayColor =
            ContextCompat.getColor(layout.context, ColorResources.trost_lightdarkgray)
        layout.findViewById<TextView>(ViewIds.txt_time).apply {
            setTextColor(textGrayColor)
            text = time.withoutTime.replace("-", ".")
            // Zeroes the vertical margins that came from the inflated layout, so only the
            // container padding spaces the header.
            layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                topMargin = 0
            }
        }
        layout.findViewById<View>(ViewIds.line_left)
            .apply { setBackgroundColor(textGrayColor) }
        layout.findViewById<View>(ViewIds.line_right)
            .apply { setBackgroundColor(textGrayColor) }
        // The cast throws unless the inflated layout's root is a ConstraintLayout.
        return layout as ConstraintLayout
    }

    /**
     * Puts a Divider between neighbouring items, so [A, B, C] becomes [A, Divider, B, Divider, C];
     * the list must not be empty because last() throws on an empty list.
     */
    private fun <T: ActionItem> interleaveDividers(items: List<T>): List<ActionItem> {
        val interleaved = mutableListOf<ActionItem>()
        // Drops every item equal to the last one, not only the final position; with Action's
        // reference equality, only that same instance is dropped.
        val addDividerList = items.filterNot { it == items.last() }
        addDividerList.forEach {
            interleaved.add(it)
            interleaved.add(Divider())
        }
        // The last item is appended once at the end, so no Divider trails it.
        interleaved.add(items.last())
        return interleaved.toList()
    }

    /**
     * Maps an Action to an underlined 12sp link and a Divider to a thin gray bar; any other
     * ActionItem throws.
     */
    private fun createActionView(item: ActionItem): View = when (item) {
        is Action -> TextView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    item.color
                )
            )
            it.setPadding(lengthGapBetweenActions, 0, lengthGapBetweenActions, 0)
            // The underline spans the whole name, from 0 to its length.
            val spannableFalse = SpannableString(item.name)
            spannableFalse.setSpan(UnderlineSpan(), 0, spannableFalse.length, 0)
            it.text = spannableFalse
            it.textSize = 12f
            // Uses a safe call, so a null action gives a link that can be tapped but does nothing.
            it.setOnClickListener { view -> item.action?.invoke() }
        }
        is Divider -> View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                sizeWidthDivider,
                sizeHeightDivider
            )
            setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    ColorResources.trost_disablegray
                )
            )
        }
        else -> throw IllegalStateException()
    }

    /**
     * Gets a generated id so ConstraintSet can connect it, and adds views only when there are
     * actions, which avoids interleaveDividers' empty-list throw.
     */
    private fun createActionsLayout(actions: List<Action>) = LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = HORIZONTAL
        if (actions.isNotEmpty())
            interleaveDividers(actions).map { createActionView(it) }.forEach(::addView)
    }

    /**
     * Builds an avatar plus bubble row; the bubble fills the space right of the avatar but is
     * capped by that space.
     */
    private fun createPartnerLayout(message: Message) : ConstraintLayout {
        val partnerLayout = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(lengthGlobalPadding, 0, lengthGlobalPadding, 0)
        }
        val partnerImageResId = ImageView(partnerLayout.context).apply {
            id = View.generateViewId()
            this.layoutParams = ViewGroup.LayoutParams(
                sizeIconImage, sizeIconImage
            )
            // Image order is the message image, then partnerImage, then the default user icon; the
            // fallback applies only when the earlier value is null.
            val imageRes = message.image ?: this@AdviceMessageView.partnerImage ?: DrawableRes2.icon_user_pic
            glideRequests?.load(imageRes)?.into(this)
        }
            .also(partnerLayout::addView)

        val iconMessage = TextView(partnerLayout.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(
                ContextCompat.getColor(
                    this.context,
                    ColorResources.trost_black
                )
            )
            setBackgroundResource(DrawableResources.background_item_chatbot_partner_message)
            setPadding(
                messagePaddingHorizontal,
                messagePaddingVertical,
                messagePaddingHorizontal,
                messagePaddingVertical
            )
            setLineSpacing(defaultTextSpacing.toFloat(), defaultTextSpacingMulti)
            includeFontPadding = false
            // Partner text is parsed as HTML in legacy mode, unlike Client text, which is shown as
            // plain text.
            text = Html.fromHtml(message.message, Html.FROM_HTML_MODE_LEGACY)
            elevation = defaultElevation.toFloat()
        }

        val partnerActionsLayout = createActionsLayout(message.actions)
        partnerLayout.addView(partnerActionsLayout)

        // Zero-size anchor spanning from the icon to the parent's right edge; bounds the message bubble
        val space = View(partnerLayout.context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
        }
        // The anchor and bubble are added before cloning so their ids exist in the ConstraintSet.
        partnerLayout.addView(space)
        partnerLayout.addView(iconMessage)

        val partnerMessageSet = ConstraintSet().apply {
            clone(partnerLayout)
            // The avatar is pinned to the top-left with the 4dp top gap, and the bubble's top
            // aligns with the avatar's top.
            connect(partnerImageResId.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, lengthGapBetweenViewHalf)
            connect(partnerImageResId.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            connect(space.id, ConstraintSet.LEFT, partnerImageResId.id, ConstraintSet.RIGHT, lengthGapBetweenView)
            connect(space.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            connect(iconMessage.id, ConstraintSet.TOP, partnerImageResId.id, ConstraintSet.TOP, 0)
            connect(iconMessage.id, ConstraintSet.LEFT, space.id, ConstraintSet.LEFT, 0)
            connect(iconMessage.id, ConstraintSet.RIGHT, space.id, ConstraintSet.RIGHT, 0)
            // space has not been laid out yet, so its width is 0, which ConstraintSet treats as
            // match-constraint; the bubble then spans the anchor between the avatar's 8dp gap and
            // the right edge.
            constrainWidth(iconMessage.id, space.width)
            setHorizontalBias(iconMessage.id, 0f)
            if (message.actions.isNotEmpty()) {
                connect(partnerActionsLayout.id, ConstraintSet.TOP, iconMessage.id, ConstraintSet.BOTTOM, lengthGapBetweenView)
                connect(partnerActionsLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, lengthGapBetweenViewHalf)
                // The links sit 8dp under the bubble; Right aligns their right edge with the
                // bubble, while Left and null align left edges.
                when(message.actionGravity) {
                    Gravity.Left -> connect(
                        partnerActionsLayout.id,
                        ConstraintSet.LEFT,
                        iconMessage.id,
                        ConstraintSet.LEFT,
                        0
                    )
                    Gravity.Right -> connect(
                        partnerActionsLayout.id,
                        ConstraintSet.RIGHT,
                        iconMessage.id,
                        ConstraintSet.RIGHT,
                        0
                    )
                    else -> connect(
                        partnerActionsLayout.id,
                        ConstraintSet.LEFT,
                        iconMessage.id,
                        ConstraintSet.LEFT,
                        0
                    )
                }
            } else {

                // Without actions, the bubble closes the row with the 4dp bottom gap.
                connect(iconMessage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, lengthGapBetweenViewHalf)
            }
        }
        partnerMessageSet.applyTo(partnerLayout)
        return partnerLayout
    }

    /**
     * Wraps the withoutDate text of the time in a padded FrameLayout: 8dp above, 4dp below, and
     * 16dp at each side.
     */
    private fun createDateSeparator(time: SmartDate): FrameLayout {
        val container = FrameLayout(context).apply {
            setPadding(lengthGlobalPadding, lengthGapBetweenView, lengthGlobalPadding, lengthGapBetweenViewHalf)
        }
        TextView(container.context).apply {
            text = time.withoutDate
            // Uses a dip unit here, while createActionView sets textSize in its default unit.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ContextCompat.getColor(this.context, ColorResources.trost_lightdarkgray))
        }.also(container::addView)
        return container
    }

    fun add(sender: Sender, @StringRes resId: Int) {
        // Resolves the string resource through the view's context and then takes the same path as
        // a plain text message.
        this.context?.let { addMessagePair(sender to it.getString(resId)) }
    }
    fun add(sender: Sender, message: String) = addMessagePair(sender to message)
    fun add(sender: Sender, message: String, time: SmartDate?) = appendMessage(sender to message, time = time)
    /**
     * Builds the actions by running the lambda on a fresh ActionBuilder; the gravity is null, so
     * the links align left.
     */
    fun add(sender: Sender, message: String, action: ActionBuilder.() -> Unit) = appendMessageWithGravity(
        sender to message,
        ActionBuilder().apply(action).actions,
        null
    )
    /**
     * Same as the overload above, but the caller chooses which bubble edge the links line up with.
     */
    fun add(sender: Sender, message: String, action: ActionBuilder.() -> Unit, actionGravity: Gravity? = null) = appendMessageWithGravity(
        sender to message,
        ActionBuilder().apply(action).actions,
        actionGravity = actionGravity
    )

    /**
     * Both time and image go to appendMessage, so the row can get time headers and its own avatar.
     */
    fun add(sender: Sender, image: String, message: String, time: SmartDate?) = addImageMessage(sender to message, image, time)
    /**
     * With time non-null and actions set, the full Message.of overload is chosen, but with no
     * gravity, so Partner links align left.
     */
    fun add(sender: Sender, image: String, message: String, time: SmartDate?, action: ActionBuilder.() -> Unit) = appendMessage(
        sender to message,
        image,
        time,
        ActionBuilder().apply(action).actions
    )

    /**
     * Renders one question-and-answer record; the Partner question is always added before any
     * Client answer, which satisfies appendMessage's first-message rule on an empty view.
     */
    fun addQna(
        qna: EmotionRecordQna,
        write: (() -> Unit)? = null,
        edit: (() -> Unit)? = null,
        delete: (() -> Unit)? = null
    ) {
        // A null question or a null answer adds nothing at all.
        val question = qna.question ?: return
        val answer = qna.answer ?: return
        // An empty answer shows only the question with a write link; otherwise the question has no
        // links and the answer carries edit and delete links.
        if(answer.isEmpty()) {
            this.add(Sender.Partner, qna.thumbnail, question, SmartDate(qna.createdAt)) {
                writeActionBlock(write, this)
            }
        }else{
            // Both messages use the same createdAt time, so the answer never triggers its own date
            // label, and Client rows get no headers anyway.
            this.add(Sender.Partner, qna.thumbnail, question, SmartDate(qna.createdAt))
            this.add(Sender.Client, qna.thumbnail, answer, SmartDate(qna.createdAt)) {
                editDeleteActionBlock(edit, delete, this)
            }
        }
    }

    /**
     * Adds one fixed orange label wired to function; a null function still shows the link.
     */
    private fun writeActionBlock(function: (() -> Unit)?, builder: ActionBuilder) {
        builder.addAction("\ub2f5\ubcc0 \uc791\uc131 >", ColorResources.trost_orange, function)
    }

    /**
     * function drives the orange edit-style link, which is always added; function1 drives the gray
     * second link.
     */
    private fun editDeleteActionBlock(
        function: (() -> Unit)?,
        function1: (() -> Unit)?,
        builder: ActionBuilder
    ) {
        builder.addAction("\uc218\uc815", ColorResources.trost_orange, function)
        // The second link appears only when function1 is non-null.
        function1?.let {
            builder.addAction("\uc0ad\uc81c", ColorResources.trost_lightdarkgray, function1)
        }
    }

    /**
     * Clearing messages together with the views resets both the header logic and the rule that the
     * first message must come from the Partner.
     */
    fun clearAllChildView() {
        messages.clear()
        this.removeAllViews()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Only rows added after this call use the new avatar fallback, because existing rows already
     * loaded theirs.
     */
    fun setPartnerImageResource(@DrawableRes id: Int) {
        partnerImage = id
    }

    /**
     * A URL string is passed to Glide as-is when a later message has no image of its own.
     */
    fun setPartnerImageResource(url: String) {
        partnerImage = url
    }

    /**
     * Affects only messages appended afterwards, since refreshLatestMessage checks the flag once
     * per append.
     */
    fun timeVisibility(isVisible: Boolean) {
        this@AdviceMessageView.timeVisible = isVisible
    }
}
