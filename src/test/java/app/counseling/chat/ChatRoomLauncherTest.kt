/*
 * Builds a ChatRoomLauncher over two recording navigators, one for the chat room and one for the
 * channel screen, and hands it a counseling-list row parsed from JSON. Each test then checks which
 * navigator received an Intent, which extras that Intent carries and which settings were written.
 * AppDependencies.setting is replaced by a dynamic proxy that logs every setter call by method
 * name, so the launcher's writes can be read back from written.
 */
package app.counseling.chat

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.di.AppDependencies
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation
import app.session.UserDataStore
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Opening a room from the counseling list: which screen opens and what the chat room is handed. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomLauncherTest {

    /**
     * Applies the builder to an empty Intent and keeps the result; withFinish and the animation
     * are ignored.
     */
    private class Recording : Navigator {
        val opened = mutableListOf<Intent>()
        override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation) {
            opened += intentBuilder(Intent())
        }
    }

    private val chat = Recording()
    private val channel = Recording()
    private val written = mutableMapOf<String, Any?>()

    @Before
    fun setUp() {
        // Setter calls store their first argument under the method name, for example setRoomNum
        // gives "701". Methods that return a primitive int get 0, because a proxy returning null
        // for a primitive return type throws on unboxing; every other method gets null.
        AppDependencies.setting = Proxy.newProxyInstance(
            UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)
        ) { _, method, args ->
            if (method.name.startsWith("set")) written[method.name] = args?.firstOrNull()
            if (method.returnType == Int::class.javaPrimitiveType) 0 else null
        } as UserDataStore
    }

    /**
     * result picks the kind of room. extra is spliced raw into the JSON object, so it must begin
     * with a comma, as in the first test.
     */
    private fun open(result: String, extra: String = "") = ChatRoomLauncher(
        RuntimeEnvironment.getApplication(), chat, channel
    ).with(
        JsonParser.parseString(
            """{"result": "$result", "counselingNo": "701", "partnerID": "p-9", "partnerName": "이하나",
               "partnerPic": null, "lastMessageSentAt": null, "lastReadMessageNo": "0",
               "paymentTypeItem": "text_4"$extra}"""
        ).asJsonObject
    ).start()

    @Test
    fun aPurchasedRoomOpensTheChatRoomWithItsRoomAndPartner() {
        open("H_Y", ""","partnerHistory": [], "isTherapySpecialistCounseling": false""")
        val intent = chat.opened.single()
        assertEquals("701", intent.getStringExtra("no_log"))
        assertEquals("p-9", intent.getStringExtra("id"))
        assertEquals("text_4", intent.getStringExtra("paymentTypeItem"))
        assertTrue(intent.getBooleanExtra("purchase", false))
        // The getter's default is true, so a missing extra would fail this assertion.
        assertEquals(false, intent.getBooleanExtra("isTherapySpecialistCounseling", true))
        // The partner is kept for the chat room, which reads it from the settings.
        assertEquals("p-9", written["setPartnerId"])
        assertEquals("701", written["setRoomNum"])
        assertTrue(channel.opened.isEmpty())
    }

    @Test
    fun aTherapySpecialistRoomIsAlwaysMarkedSo() {
        // This row has no isTherapySpecialistCounseling field at all.
        open("H_TS")
        assertTrue(chat.opened.single().getBooleanExtra("isTherapySpecialistCounseling", false))
    }

    @Test
    fun aContentsChannelOpensTheChannelScreenInstead() {
        // H_E_C goes to the channel navigator and leaves the chat navigator untouched.
        open("H_E_C")
        assertTrue(chat.opened.isEmpty())
        assertEquals("701", channel.opened.single().getStringExtra("no_log"))
    }
}
