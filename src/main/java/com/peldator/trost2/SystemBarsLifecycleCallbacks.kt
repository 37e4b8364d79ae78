/*
 * Styles the status and navigation bars of the app's ComponentActivity instances as application
 * lifecycle callbacks. Below Android Q, onActivityCreated defers styling to a one-shot pre-draw
 * listener on the content view, whose runnable hands the activity to SystemBarsHelper.
 * onActivityPostCreated, which the platform dispatches only from Q on, chooses colors by the
 * interfaces the activity implements and passes them, with a legacy fallback lambda, to
 * SystemBarsCompat.applySystemBarsCompat.
 */
package com.peldator.trost2

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import app.helper.RootSystemBarStyle
import app.helper.SystemBarStyle2 as SystemBarStyle
import app.helper.SystemBarStyleOverrides
import app.helper.SystemBarsCompat
import app.helper.SystemBarsExcluded
import com.peldator.trost2.AppColors as ColorResources
import com.yalantis.ucrop.UCropActivity

class SystemBarsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Non-ComponentActivity activities are skipped because the runnables cast to
        // ComponentActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && activity is ComponentActivity) {
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            if (contentView != null) {
                // OneShotPreDrawListener runs the runnable once, just before the next draw, then
                // removes itself, so the bars are set after onCreate has returned.
                OneShotPreDrawListener.add(contentView, LegacyBarsRunnable(contentView, activity))
            } else {
                // Without a content view, setup is retried once on a later decor-view message; if
                // it is still missing then, addBarSetupListener does nothing.
                activity.window?.decorView?.post {
                    addBarSetupListener(activity)
                }
            }
        }
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ComponentActivity) {
            // Branch order matters: the first matching interface wins, so SystemBarsExcluded opts
            // out of all styling and SystemBarStyleOverrides takes precedence over
            // RootSystemBarStyle.
            when (activity) {
                is SystemBarsExcluded -> {}
                is SystemBarStyleOverrides -> {
                    // The activity must also implement SystemBarStyle2 or the cast throws; its own
                    // flags, color resources and legacy callback are used, and nothing happens
                    // without a content view.
                    activity.findViewById<View>(android.R.id.content)?.let { rootView: View ->
                        val style = activity as SystemBarStyle
                        SystemBarsCompat.applySystemBarsCompat(
                            activity = activity,
                            rootView = rootView,
                            statusBarUseLightContent = style.isStatusBarLight,
                            navigationBarUseLightContent = style.isNavigationBarLight,
                            statusBarColorRes = style.statusBarColorResId,
                            navigationBarColorRes = style.navigationBarColorResId,
                            applyLegacySystemBarStyle = style.applyLegacySystemBarStyle
                        )
                    }
                }
                is RootSystemBarStyle -> {
                    // Here the root view is read from the activity's rootView instead of
                    // android.R.id.content; the same SystemBarStyle2 cast requirement applies.
                    val rootView = activity.rootView
                    val style = activity as SystemBarStyle
                    SystemBarsCompat.applySystemBarsCompat(
                        activity = activity,
                        rootView = rootView,
                        statusBarUseLightContent = style.isStatusBarLight,
                        navigationBarUseLightContent = style.isNavigationBarLight,
                        statusBarColorRes = style.statusBarColorResId,
                        navigationBarColorRes = style.navigationBarColorResId,
                        applyLegacySystemBarStyle = style.applyLegacySystemBarStyle
                    )
                }
                is UCropActivity -> {
                    // The crop screen gets fixed c_151515 bars with light-content flags false and
                    // setDarkBars as its legacy fallback.
                    activity.findViewById<View>(android.R.id.content)?.let { rootView ->
                        SystemBarsCompat.applySystemBarsCompat(
                            activity = activity as AppCompatActivity,
                            rootView = rootView,
                            statusBarUseLightContent = false,
                            navigationBarUseLightContent = false,
                            statusBarColorRes = ColorResources.c_151515,
                            navigationBarColorRes = ColorResources.c_151515,
                            applyLegacySystemBarStyle = { setDarkBars(activity) }
                        )
                    }
                }
                else -> {
                    // Any other activity gets white bars with light-content flags true and
                    // setLightBars as its legacy fallback.
                    activity.findViewById<View>(android.R.id.content)?.let { rootView ->
                        SystemBarsCompat.applySystemBarsCompat(
                            activity = activity,
                            rootView = rootView,
                            statusBarUseLightContent = true,
                            navigationBarUseLightContent = true,
                            statusBarColorRes = ColorResources.white,
                            navigationBarColorRes = ColorResources.white,
                            applyLegacySystemBarStyle = { setLightBars(activity) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Fallback for the default branch; the cast holds because it is reached only from an activity
     * already checked as ComponentActivity.
     */
    private fun setLightBars(activity: Activity) {
        activity as ComponentActivity
        SystemBarsCompat.setStatusBarColor(
            activity,
            activity.window,
            ColorResources.white,
            true
        )
        SystemBarsCompat.setNavigationBarColor(
            activity,
            activity.window,
            ColorResources.white,
            true
        )
    }

    /**
     * Fallback passed only from the UCropActivity case, so the cast holds; the colors match
     * SystemBarsHelper's UCropActivity case.
     */
    private fun setDarkBars(activity: Activity) {
        activity as UCropActivity
        SystemBarsCompat.setStatusBarColor(
            activity,
            activity.window,
            ColorResources.c_151515,
            false
        )
        SystemBarsCompat.setNavigationBarColor(
            activity,
            activity.window,
            ColorResources.c_151515,
            false
        )
    }

    private fun addBarSetupListener(activity: Activity) {
        val view: ViewGroup? = activity.findViewById(android.R.id.content)
        if (view != null) {
            activity as ComponentActivity
            // The post runs later, so the activity may already be finishing or destroyed; then no
            // listener is attached.
            if (!activity.isFinishing && !activity.isDestroyed) {
                OneShotPreDrawListener.add(view, PreDrawBarsRunnable(view, activity))
            }
        }
    }

    /**
     * The remaining callbacks are empty: styling happens only around creation.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
