package testsupport

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * Touches [view] as a finger does: down and up at its centre, through the root of its window, so
 * the touch reaches whatever lies there. Fails unless the view is shown, with a size, whole inside
 * its window.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    check(view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
        at[0] + view.width <= root.width && at[1] + view.height <= root.height) { "not inside its window: $view" }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    shadowOf(Looper.getMainLooper()).idle()
}
