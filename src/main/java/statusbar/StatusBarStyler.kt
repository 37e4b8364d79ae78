/*
 * Default helpers that set the status bar colour and icon contrast on a Window. They use
 * WindowInsetsController on Android R and later and the older systemUiVisibility flags before
 * that. Each returns without effect on a null context and runs inside a try that logs any
 * exception through Logger rather than throwing it. setOverlayOnStatusBar also lets content draw
 * under the system bars and turns the insets into margins on the root view. initStatusBarLayout
 * has no default body, so implementers must supply it.
 */
package statusbar

import android.content.Context
import android.os.Build
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.Logger
import app.res2.ColorResources

interface StatusBarStyler {

    fun initStatusBarLayout()

    fun setStatusBarColor(
        context: Context?,
        window: Window?,
        isLightColor: Boolean,
        colorResource: Int
    ) {
        try {
            if (context == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Light appearance draws dark status bar icons for a light background; a false
                // isLightColor clears it.
                window?.insetsController?.setSystemBarsAppearance(
                    if (isLightColor) APPEARANCE_LIGHT_STATUS_BARS else 0,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
                // An id that is not a colour resource makes getColor throw, and the catch below
                // logs it.
                window?.statusBarColor = ContextCompat.getColor(context,colorResource)
            } else {
                // Only the light status bar flag changes; other visibility flags are kept.
                window?.decorView?.let { decor ->
                    decor.systemUiVisibility = if (isLightColor)
                        decor.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else
                        decor.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                window?.statusBarColor = ContextCompat.getColor(context,colorResource)
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    fun setStatusBarColorWhite(
        context: Context?,
        window: Window?
    ) {
        try {
            if (context == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Mask and value are both the light flag, so dark icons are always set to suit the
                // white background.
                window?.insetsController?.setSystemBarsAppearance(
                    APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
                window?.statusBarColor = ContextCompat.getColor(context,ColorResources.c_ffffff)
            } else {
                // Unlike setStatusBarColor, this assignment replaces every visibility flag with
                // the light flag alone, so any other flags are cleared.
                window?.decorView?.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window?.statusBarColor = ContextCompat.getColor(context,ColorResources.c_ffffff)
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    fun setOverlayOnStatusBar(
        context: Context?,
        window: Window?,
        rootView: View,
        isLightColor: Boolean,
        statusBarColorResource: Int
    ) {
        try {
            // Unlike the other helpers, a null window also returns early here, because the calls
            // below use Window directly.
            if (context == null || window == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Content is laid out behind the system bars, so the insets listener below has to
                // supply the spacing.
                window.setDecorFitsSystemWindows(false)
                // A false isLightColor leaves the appearance unchanged rather than clearing it, so
                // an earlier light setting stays.
                if (isLightColor) {
                    window.insetsController?.setSystemBarsAppearance(
                        APPEARANCE_LIGHT_STATUS_BARS,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
                window.statusBarColor = ContextCompat.getColor(context,statusBarColorResource)
                // The top inset is not applied, so the root view reaches under the status bar. For
                // example, insets of left 0, top 80, right 0 and bottom 120 give margins of left
                // 0, bottom 120 and right 0. The view is left untouched when its params are not
                // MarginLayoutParams.
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
                    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        view.layoutParams = params.apply {
                            leftMargin = insets.left
                            bottomMargin = insets.bottom
                            rightMargin = insets.right
                        }
                    }
                    // CONSUMED stops the insets from being passed on to child views, so they do
                    // not add their own spacing for the bars.
                    WindowInsetsCompat.CONSUMED
                }
            } else {
                // Before R, the layout flags that draw content under the status bar are set only
                // together with the light flag. A dark request changes only the colour and adds no
                // insets listener.
                if (isLightColor) {
                    window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                window.statusBarColor = ContextCompat.getColor(context,statusBarColorResource)
            }
        } catch (e: Exception) {
            // Logs only the message text, without the exception class name that toString adds in
            // the other helpers.
            Logger.error(e.message)
        }
    }
}
