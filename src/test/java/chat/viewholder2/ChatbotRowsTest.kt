package chat.viewholder2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import chat.model.ChatMessage
import chat.viewholder.OnTypingViewHolder
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import menu.ui.MenuButtonViewHolder
import menu.ui.TitleViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chatbot's rows: each layout holds the views its holder reads, and the bot's bubble shows its text. */
@RunWith(RobolectricTestRunner::class)
class ChatbotRowsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun row(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun theBotsBubbleShowsItsTextWithoutANameOrARepeatedTime() {
        val view = row(LayoutResourceIds.item_chatbot_message_partner)
        val said = ChatMessage().apply {
            message = "안녕하세요, 티티예요."
            time = "2026-12-16 10:05"
            isSameTime = true
            pic = "titi"
        }
        PartnerTextViewHolder(view).bind(context, said)

        assertEquals("안녕하세요, 티티예요.", view.findViewById<TextView>(ViewIds.txt_partner_msg).text.toString())
        assertEquals("10:05", view.findViewById<TextView>(ViewIds.txt_partner_time).text.toString())
        assertEquals(View.INVISIBLE, view.findViewById<View>(ViewIds.txt_partner_time).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(ViewIds.img_partner_icon_message).visibility)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.txt_partner_name).visibility)
    }

    @Test
    fun theTypingEmojiAndMenuRowsHoldTheViewsTheirHoldersRead() {
        // These holders look their views up as they are built; a missing or other kind of view throws.
        OnTypingViewHolder(context, row(LayoutResourceIds.item_chatbot_system_ontyping))
        PartnerImageViewHolder(row(LayoutResourceIds.item_chatbot_emoji))
        TitleViewHolder(row(LayoutResourceIds.chatbot_menu_title)).tvTitle.text = "심리검사 셀프체크"
        MenuButtonViewHolder(row(LayoutResourceIds.chatbot_menu_item)).run {
            tvMenu.text = "감정일기"
            ivMenu.setImageDrawable(null)
        }
        // The chips the selectors add are plain labels, and a chosen keyword is a label in a box.
        View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout, null) as TextView
        View.inflate(context, LayoutResourceIds.item_chatbot_message_selector, null) as TextView
        View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout_clicked, null)
            .findViewById<TextView>(ViewIds.textView_select).text = "불안"
    }
}
