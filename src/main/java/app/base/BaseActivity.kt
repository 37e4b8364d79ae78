/*
 * Overlays an inflated progress view on the content frame, logs lifecycle callbacks, and can hide
 * the soft keyboard when a tap lands outside the focused text field. showLoadingView and
 * hideLoadingView share progressView and the window's not-touchable flag, so each show first
 * undoes any earlier one. Keyboard dismissal needs the gesture detector built in onCreate and
 * setEnableKeyboardDismiss(true). With both in place, dispatchTouchEvent records focus and passes
 * every event to the detector after normal dispatch.
 */
package app.base

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.common.Logger
import com.peldator.trost2.R

abstract class BaseActivity : AppCompatActivity() {
    /**
     * When true, tapping the progress view hides it and the window stays touchable; when false,
     * the whole window ignores touches until hideLoadingView runs.
     */
    open var isProgressCancellable: Boolean = false

    @get:LayoutRes
    open val progressLayoutRes: Int = R.layout.dialog_common_progress

    fun showLoadingView() {
        // Removing any earlier overlay first keeps addView from receiving a view that still has a
        // parent, and resets the touch flag.
        hideLoadingView()

        // The view is inflated once and reused on later calls; it is dropped only in onDestroy.
        if (progressView == null) {
            val inflate = LayoutInflater.from(this).inflate(progressLayoutRes, null, false)
            if (inflate != null) {
                progressView = inflate
            }
        }

        if (isProgressCancellable) {
            progressView?.setOnClickListener {
                hideLoadingView()
            }
        } else {
            window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        }

        progressView?.run {
            (this@BaseActivity.findViewById<ViewGroup>(android.R.id.content)).addView(this)
            progressShowing = true
        }
    }

    fun hideLoadingView() {
        window.clearFlags(FLAG_NOT_TOUCHABLE)

        progressView?.let {
            (findViewById<ViewGroup>(android.R.id.content)).removeView(it)
            progressShowing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logLifecycle("onCreate")
        gestureDetector = GestureDetector(this, TapDismissListener())
    }

    override fun onDestroy() {
        super.onDestroy()

        progressView?.let {
            hideLoadingView()
            progressView = null
        }
        logLifecycle("onDestroy")
    }

    override fun onRestart() {
        super.onRestart()
        logLifecycle("onRestart")
    }

    override fun onResume() {
        super.onResume()
        logLifecycle("onResume")
    }

    override fun onPause() {
        super.onPause()
        logLifecycle("onPause")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logLifecycle("onNewIntent")
    }

    private var progressView: View? = null
    private var progressShowing = false
    private var lastFocusedView: View? = null
    private var gestureDetector: GestureDetector? = null
    private var keyboardDismissEnabled = false

    fun setEnableKeyboardDismiss(enabled: Boolean) {
        keyboardDismissEnabled = enabled
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (keyboardDismissEnabled) {
            // Focus is captured before super dispatches the release, so the listener sees the
            // field that held focus before the tap, while currentFocus there reflects any focus
            // change the tap caused.
            if (ev.action == MotionEvent.ACTION_UP) {
                lastFocusedView = currentFocus
            }

            val result = super.dispatchTouchEvent(ev)
            // Fed after normal dispatch and whatever its result, so the detector does not change
            // what the views receive.
            gestureDetector?.onTouchEvent(ev)
            result
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    // Hides the soft keyboard when a tap lands outside the focused EditText.
    private inner class TapDismissListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_UP) {
                val view = lastFocusedView
                if (view != null && view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    // Example: a field visible at (0,100)-(500,200) and a tap at (250,400) lies
                    // outside, so dismissal proceeds; a tap at (250,150) leaves the keyboard up.
                    if (!rect.contains(e.x.toInt(), e.y.toInt())) {
                        if (currentFocus is EditText) {
                            // The tap moved focus into another EditText, so the keyboard is kept
                            // for the new field.
                            if (currentFocus != view) {
                                return false
                            }
                        }

                        ContextCompat.getSystemService(this@BaseActivity, InputMethodManager::class.java)
                            ?.run {
                                hideSoftInputFromWindow(view.windowToken, 0)
                            }
                        view.clearFocus()
                    }
                }
            }
            return super.onSingleTapUp(e)
        }
    }

    private fun logLifecycle(lifeCycle: String) {
        // Produces entries such as "onResume:::" followed by the activity's toString.
        Logger.lc("$lifeCycle:::$this")
    }
}
