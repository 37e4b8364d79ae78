package testsupport

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The first view under [root] (itself included) that is a TextView showing exactly [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** [view], or its nearest parent with a click listener: a row takes the click, not the text in it. */
fun clickTarget(view: View): View {
    var target = view
    while (!target.hasOnClickListeners()) target = target.parent as View
    return target
}

/**
 * Touches [view] as a finger does: lays the window out (as the frame the user sees before touching
 * has), scrolls the view into sight (as a swipe of its scroll would), then presses and lifts at its
 * centre in its window. Fails if the view has no size there or its centre lies outside the window.
 */
fun touch(view: View) {
    val window = view.rootView
    val at = IntArray(2)
    var x = 0f
    var y = 0f
    fun onScreen() = view.width > 0 && view.height > 0 && x in 0f..window.width.toFloat() && y in 0f..window.height.toFloat()
    // Views that changed since the last pass (rows added, images drawn) take their places before the scroll aims.
    // What the scroll itself sets off (a screen's scroll listeners showing or hiding bars) or what lands while
    // it scrolls can move the view out of sight again; then the finger waits and scrolls again, as a user would.
    for (attempt in 1..20) {
        window.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        view.getLocationInWindow(at)
        x = at[0] + view.width / 2f
        y = at[1] + view.height / 2f
        if (onScreen()) break
        Thread.sleep(50)
    }
    if (!onScreen())
        throw AssertionError("not on screen: ${view.width}x${view.height} at ${at[0]},${at[1]} in ${window.width}x${window.height}")
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
