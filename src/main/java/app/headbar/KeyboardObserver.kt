package app.headbar

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's window for the soft keyboard opening and closing, telling the callback
 * once per change.
 */
class KeyboardObserver(activity: Activity, private val callback: KeyboardCallback) {

    interface KeyboardCallback {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }

    private val root: View = activity.window.decorView.rootView
    private var shown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val keyboardHeight = root.height - visible.bottom
        // Anything taller than a sixth of the window is taken for the keyboard, not a system bar.
        val isShown = keyboardHeight > root.height / 6
        if (isShown != shown) {
            shown = isShown
            if (isShown) callback.onKeyboardShown(keyboardHeight) else callback.onKeyboardHidden()
        }
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
