package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (answers come on other threads first); fails after about 10 s. */
fun idleUntil(done: () -> Boolean) {
    repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    throw AssertionError("timed out")
}
