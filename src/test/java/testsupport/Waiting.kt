package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds (answers come on other threads first); fails after about
 * 10 s. With [advance], each round also moves the looper's clock on by that much (for delayed posts).
 */
fun idleUntil(advance: Duration? = null, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).apply { if (advance == null) idle() else idleFor(advance) }
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** The next screen that [activity] starts, once it has started one (waiting as [idleUntil] does). */
fun awaitNextStarted(activity: Activity, advance: Duration? = null): Intent {
    idleUntil(advance) { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}
