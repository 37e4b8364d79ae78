/*
 * Parses bot message JSON through ChannelMessage.of and checks the rules the chat screens apply to
 * the result. These cover its kind, sender, delivery state, options and ids, the length of the
 * typing pause, and how menu items are classed. A message with no id parses to null.
 */
package app.chatbot

import app.botmenu.BotMenuItem
import app.botmenu.isButton
import app.botmenu.isTitle
import app.chat.ChannelMessage
import app.chat.getDelayMillisByCharCount
import app.chat.isFromPartner
import app.chat.isMenuList
import app.chat.isStateOk
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the chatbots read the bot's messages and their menu by. */
class ChatbotMessageRulesTest {

    private fun parse(json: String) = ChannelMessage.of(JsonParser.parseString(json).asJsonObject)

    @Test
    fun botMessagesParseIntoRowsTheAdapterTellsApart() {
        val selector = parse(
            """{"id": 7, "type": "menuList", "message": "어떤 마음관리를 하고 싶으세요?",
               "options": {"goal_sleep": "잠을 잘 자고 싶어요"}, "messageId": 3}"""
        )!!
        assertTrue(selector.isMenuList())
        // No sender status means the bot said it, and a parsed message counts as delivered.
        assertTrue(selector.isFromPartner())
        assertTrue(selector.isStateOk())
        assertEquals("잠을 잘 자고 싶어요", selector.options!!.get("goal_sleep").asString)
        // messageId from the JSON is read back as answerId.
        assertEquals(3, selector.answerId)
        // True only for a strictly smaller id: 6 passes, while 7, the message's own id, does not.
        assertTrue(selector.isLatestThan(6))
        assertFalse(selector.isLatestThan(7))

        // A message without an id is dropped.
        assertNull(parse("""{"type": "message", "message": "안녕하세요"}"""))
    }

    @Test
    fun botTypingPauseGrowsWithTheTextUpToOneSecond() {
        val short = parse("""{"id": 1, "type": "message", "message": "안녕하세요"}""")!!
        val long = parse("""{"id": 2, "type": "message", "message": "${"마".repeat(40)}"}""")!!
        // Five characters at 55 ms each give 275 ms.
        assertEquals(5 * 55L, short.getDelayMillisByCharCount())
        // Forty characters would give 2200 ms, so the cap of 1000 ms applies.
        assertEquals(1000L, long.getDelayMillisByCharCount())
    }

    @Test
    fun menuTitlesStandApartFromButtonsAndDividers() {
        assertTrue(BotMenuItem.Title("심리검사 셀프체크").isTitle)
        // A divider also counts as a button, not as a title.
        assertTrue(BotMenuItem.Divider.isButton)
        assertTrue(BotMenuItem.Button(0, "감정 기록", "emotionRecord").isButton)
    }
}
