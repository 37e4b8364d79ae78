/*
 * Tests how MessageAdapter groups rows as messages are added. A later message from the same sender
 * in the same minute marks the earlier one as sharing its time and hides its own picture. A
 * message from the other side shows its picture and is marked as an intersection. Every navigator
 * the adapter needs is an empty proxy, so only list logic runs.
 */
package chat.room2

import android.app.Activity
import chat.model.ChatMessage
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** How the chat room's list groups rows: one picture and one time per run of the same sender and minute. */
@RunWith(RobolectricTestRunner::class)
class MessageAdapterTest {

    /**
     * A dynamic proxy for interface T that returns null from every call, so the adapter gets a
     * navigator that does nothing.
     */
    private inline fun <reified T> nav(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val adapter = MessageAdapter(
        activity, activity, nav(), nav(), nav(), nav(), nav(), nav(), nav(), nav(), nav(), nav(), nav(),
        nav(), nav(), nav(), nav(), MediaViewerNavigator(activity)
    )

    /**
     * Every row starts with isShowImage true, so a false value afterward can only come from the
     * adapter's grouping.
     */
    private fun row(sender: String, time: String) = ChatMessage().apply {
        senderStatus = sender; this.time = time; isShowImage = true
    }

    @Test
    fun aRunOfOneSenderInOneMinuteShowsOnePictureAndOneTime() {
        val first = row("partner", "2024-05-01 10:00:05")
        val second = row("partner", "2024-05-01 10:00:41")
        adapter.add(first)
        adapter.add(second)
        assertTrue(first.isSameTime)
        // 10:00:05 and 10:00:41 fall in the same minute from the same sender, so the second row
        // hides its picture.
        assertFalse(second.isShowImage)

        // The other side answering starts a new run, marked where the sides cross.
        val answer = row("client", "2024-05-01 10:00")
        // This time has no seconds, so grouping must also accept the minute-only form.
        adapter.add(answer)
        assertTrue(answer.isShowImage)
        assertTrue(answer.isIntersection)
        assertSame(answer, adapter.getMessage(2))
    }
}
