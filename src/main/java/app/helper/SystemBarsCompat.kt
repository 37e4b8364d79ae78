/*
 * Sets the colors and icon appearance of the status and navigation bars, either directly on a
 * given Window or through an edge-to-edge path that runs only on API 35 and above. On that path,
 * applySystemBarsCompat calls enableEdgeToEdge and then installs an insets listener on the root
 * view. On each insets pass, the listener pads the root view and adds or updates tagged colored
 * strips in the decor view, sized to the top, bottom, right and left insets. The strips are looked
 * up by tag on every pass, so repeated passes resize and recolor the same views instead of adding
 * new ones. The object forwards to the extension functions, taking the context or activity as an
 * ordinary parameter.
 */
package app.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.common.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * 하단 네비게이션 바 색상 설정
 */
fun Context.setNavigationBarColor(window: Window?, @ColorRes colorResource: Int, isLightColor: Boolean) {
    // A null window makes the whole function a no-op.
    window ?: return
    try {
        window.apply {
            // 네비게이션 바의 배경색
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // An unknown resource id throws here and is caught below, but the flag added on the
            // line above stays set.
            navigationBarColor = ContextCompat.getColor(this@setNavigationBarColor, colorResource)
            // true asks for dark navigation icons on a light bar.
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = isLightColor
        }
    }
    catch (e: Exception) {
        // Failures are only logged and never rethrown.
        Logger.error("setNavigationBarColor", e)
    }
}

/**
 * 상단 상태바 색상 설정
 */
fun Context.setStatusBarColor(window: Window?, @ColorRes colorResource: Int, isLightColor: Boolean) {
    // A null window is not returned early here; every step uses safe calls, so a null window
    // changes nothing.
    try {
        // SDK 30 이상 (Android 11 이상)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 밝은 상태바 (어두운 아이콘)
            // A false isLightColor clears the light status bar appearance.
            window?.insetsController?.setSystemBarsAppearance(
                if (isLightColor) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            // The color is set after the appearance, so if getColor throws, the appearance change
            // still stays.
            window?.statusBarColor = ContextCompat.getColor(this, colorResource)

        }
        // SDK 30 미만
        else {
            // Only the light status bar flag changes; other systemUiVisibility flags are kept.
            window?.decorView?.let { decor ->
                decor.systemUiVisibility = if (isLightColor)
                    // Only that one bit changes: "or" sets it and "and inv()" clears it, so other
                    // visibility flags such as fullscreen survive.
                    decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else
                    decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window?.statusBarColor = ContextCompat.getColor(this, colorResource)
        }
    }
    catch (e: Exception) {
        // Only the exception text is logged.
        Logger.error(e.toString())
    }
}

/**
 * - 상태바, 네비게이션 바 색상 설정
 */
@JvmOverloads
fun ComponentActivity.applySystemBarsCompat(
    rootView: View,
    isStatusBarLight: Boolean? = null,
    isNavigationBarLight: Boolean? = null,
    @ColorRes statusBarColorResId: Int? = null,
    @ColorRes navigationBarColorResId: Int? = null,
    isForceApplyInsets: Boolean? = null,
    applyLegacySystemBarStyle: (() -> Unit)? = null
) {
    // Below API 35, no colors, edge-to-edge or insets listener are applied here; only the caller's
    // callback runs, and nothing at all happens when it is null.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        applyLegacySystemBarStyle?.invoke()
        return
    }

    // A null resource id falls back to white, and a failed lookup is logged and also yields
    // Color.WHITE, so the bars always get a color.
    val statusBarColor = runCatching {
        ContextCompat.getColor(this, statusBarColorResId ?: android.R.color.white)
    }.onFailure { error ->
        Log.e("SystemBarsCompat", "상태 바 색상 설정 실패: $error")
    }.getOrDefault(Color.WHITE)

    val navigationBarColor = runCatching {
        ContextCompat.getColor(this, navigationBarColorResId ?: android.R.color.white)
    }.onFailure { error ->
        Log.e("SystemBarsCompat", "네비게이션 바 색상 설정 실패: $error")
    }.getOrDefault(Color.WHITE)

    // A null choice counts as light, meaning dark icons.
    val lightStatusBar = isStatusBarLight ?: true
    val lightNavigationBar = isNavigationBarLight ?: true

    // light() takes a scrim for light and for dark system themes; both get the same color, so the
    // bar keeps one color whatever the theme, while dark() takes a single scrim.
    enableEdgeToEdge(
        statusBarStyle = if (lightStatusBar) SystemBarStyle.light(
            statusBarColor,
            statusBarColor
        ) else SystemBarStyle.dark(statusBarColor),
        navigationBarStyle = if (lightNavigationBar) SystemBarStyle.light(
            navigationBarColor,
            navigationBarColor
        ) else SystemBarStyle.dark(navigationBarColor)
    )

    // setOnApplyWindowInsetsListener keeps one listener per view, so calling this function again
    // replaces the previous listener and its captured colors.
    installInsetsListener(
        rootView = rootView,
        window = window,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor
    )

    // Only when this is true are the current insets dispatched at once, so padding and strips
    // appear without waiting for the next insets pass; a detached view has no root insets and
    // nothing is dispatched.
    val shouldReapply = isForceApplyInsets ?: false
    if (shouldReapply) {
        ViewCompat.getRootWindowInsets(rootView)?.let { ViewCompat.dispatchApplyWindowInsets(rootView, it) }
    }
}

/**
 * Passes null for both navigation bar options, so the navigation bar falls back to white with dark
 * icons on API 35 and above.
 */
@JvmOverloads
fun ComponentActivity.applyStatusBarCompat(
    rootView: View,
    isStatusBarLight: Boolean? = null,
    @ColorRes statusBarColorResId: Int? = null,
    isForceApplyInsets: Boolean? = null,
    applyLegacySystemBarStyle: (() -> Unit)? = null
) {
    applySystemBarsCompat(
        rootView = rootView,
        isStatusBarLight = isStatusBarLight,
        isNavigationBarLight = null,
        statusBarColorResId = statusBarColorResId,
        navigationBarColorResId = null,
        isForceApplyInsets = isForceApplyInsets,
        applyLegacySystemBarStyle = applyLegacySystemBarStyle
    )
}

/**
 * The bar helpers above under the names that the activity lifecycle callbacks call them by.
 */
object SystemBarsCompat {
    fun setStatusBarColor(context: Context, window: Window?, @ColorRes colorResource: Int, isLightColor: Boolean) =
        context.setStatusBarColor(window, colorResource, isLightColor)

    fun setNavigationBarColor(context: Context, window: Window?, @ColorRes colorResource: Int, isLightColor: Boolean) =
        context.setNavigationBarColor(window, colorResource, isLightColor)

    /**
     * There is no isForceApplyInsets parameter, so it stays null and no immediate insets dispatch
     * happens.
     */
    fun applySystemBarsCompat(
        activity: ComponentActivity,
        rootView: View,
        statusBarUseLightContent: Boolean?,
        navigationBarUseLightContent: Boolean?,
        @ColorRes statusBarColorRes: Int?,
        @ColorRes navigationBarColorRes: Int?,
        applyLegacySystemBarStyle: (() -> Unit)?
    ) = activity.applySystemBarsCompat(
        rootView = rootView,
        isStatusBarLight = statusBarUseLightContent,
        isNavigationBarLight = navigationBarUseLightContent,
        statusBarColorResId = statusBarColorRes,
        navigationBarColorResId = navigationBarColorRes,
        applyLegacySystemBarStyle = applyLegacySystemBarStyle
    )
}

private fun installInsetsListener(
    rootView: View,
    window: Window,
    @ColorInt statusBarColor: Int,
    @ColorInt navigationBarColor: Int
) {
    // The type is chosen once, when the listener is installed; with adjustResize the IME is
    // included, so a 48px navigation bar under a 300px keyboard gives a 300px bottom inset. Later
    // changes to softInputMode are not seen.
    val insetsType = if ((window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) ==
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    ) {
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.displayCutout()
    } else {
        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    }

    // The listener captures the window and both colors from installation time.
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
        onApplyInsets(
            insetsType = insetsType,
            window = window,
            statusBarColor = statusBarColor,
            navigationBarColor = navigationBarColor,
            view = view,
            insets = insets
        )
    }
}

private fun onApplyInsets(
    insetsType: Int,
    window: Window,
    @ColorInt statusBarColor: Int,
    @ColorInt navigationBarColor: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBars = insets.getInsets(insetsType)
    // This replaces any padding the root view had before.
    view.updatePadding(
        left = systemBars.left,
        top = systemBars.top,
        right = systemBars.right,
        bottom = systemBars.bottom
    )
    // The top inset sizes the status bar strip, and the other three edges each get a
    // navigation-colored strip, so a side navigation bar in landscape is covered too.
    updateStatusBarInset(window, statusBarColor, systemBars.top)
    updateNavigationBarInset(window, navigationBarColor, Gravity.BOTTOM, systemBars.bottom)
    updateNavigationBarInset(window, navigationBarColor, Gravity.RIGHT, systemBars.right)
    updateNavigationBarInset(window, navigationBarColor, Gravity.LEFT, systemBars.left)
    // The insets are returned unconsumed, so child views still receive them.
    return insets
}

private fun updateStatusBarInset(window: Window, @ColorInt color: Int, heightPx: Int) {
    upsertInsetView(
        window = window,
        color = color,
        gravity = Gravity.TOP,
        targetSizePx = heightPx,
        tag = "TAG_STATUS_BAR"
    )
}

/**
 * The gravity value is part of the tag, so each edge keeps its own strip.
 */
private fun updateNavigationBarInset(window: Window, @ColorInt color: Int, gravity: Int, sizePx: Int) {
    upsertInsetView(
        window = window,
        color = color,
        gravity = gravity,
        targetSizePx = sizePx,
        tag = "TAG_NAVIGATION_BAR_$gravity"
    )
}

private fun upsertInsetView(
    window: Window,
    @ColorInt color: Int,
    gravity: Int,
    targetSizePx: Int,
    tag: String
) {
    runCatching {
        // A decor view that is not a ViewGroup throws here and lands in onFailure.
        val decorView = window.decorView as ViewGroup
        // findViewWithTag searches the whole decor tree, so these tag strings must not be used by
        // other views.
        val existingView = decorView.findViewWithTag<View>(tag)
        if (existingView != null) {
            // A zero size hides the strip instead of removing it, and the strip is reused when the
            // inset comes back.
            existingView.isVisible = targetSizePx > 0
            updateInsetSize(existingView, gravity, targetSizePx)
            applyBackgroundColor(existingView, color)
        } else if (targetSizePx > 0) {
            val newView = createInsetView(
                window = window,
                gravity = gravity,
                sizePx = targetSizePx,
                color = color,
                tag = tag
            )
            // Added as the last child, so it draws above the window content at that edge.
            decorView.addView(newView)
        }
    }.onFailure { error ->
        val crashException = Exception("SystemBarsCompat: ${error.message}", error)
        // Errors are reported to Crashlytics and logged, but not rethrown, so the insets pass goes
        // on for the other edges.
        FirebaseCrashlytics.getInstance().recordException(crashException)
        Logger.error("SystemBarsCompat", error.message.toString())
    }
}

private fun createInsetView(
    window: Window,
    gravity: Int,
    sizePx: Int,
    @ColorInt color: Int,
    tag: String
): View {
    // Top and bottom strips span the width with the inset as their height, side strips the
    // reverse, and any other gravity is treated like top or bottom.
    val layoutParams = when (gravity) {
        Gravity.TOP,
        Gravity.BOTTOM -> FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            sizePx
        )

        Gravity.LEFT,
        Gravity.RIGHT -> FrameLayout.LayoutParams(
            sizePx,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        else -> FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            sizePx
        )
    }.apply {
        // The gravity pins the strip to its edge of the decor.
        this.gravity = gravity
    }

    return View(window.context).apply {
        this.layoutParams = layoutParams
        setBackgroundColor(color)
        this.tag = tag
    }
}

private fun applyBackgroundColor(view: View, @ColorInt color: Int) {
    val current = view.background as? ColorDrawable
    val currentColor = current?.color
    // The color is reset only when the background is not a ColorDrawable or holds a different
    // color.
    if (currentColor == null || currentColor != color) {
        view.setBackgroundColor(color)
    }
}

private fun updateInsetSize(view: View, gravity: Int, sizePx: Int) {
    // Nothing is resized when the view's params are not FrameLayout.LayoutParams.
    val layoutParams = view.layoutParams as? FrameLayout.LayoutParams ?: return
    when (gravity) {
        Gravity.TOP,
        Gravity.BOTTOM -> {
            // Layout is requested only when the size actually changes, so repeated insets passes
            // with equal sizes do no layout work.
            if (layoutParams.height != sizePx) {
                layoutParams.height = sizePx
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }

        Gravity.LEFT,
        Gravity.RIGHT -> {
            if (layoutParams.width != sizePx) {
                layoutParams.width = sizePx
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }
}
