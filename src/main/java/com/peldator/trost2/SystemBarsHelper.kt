/*
 * Applies system bar colors to an activity by its type: SystemBarStyle2 activities run their own
 * legacy callback, UCropActivity gets dark bars, and any other activity is left as is.
 */
package com.peldator.trost2

import androidx.activity.ComponentActivity
import app.helper.SystemBarStyle2 as SystemBarStyle
import app.helper.SystemBarsCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yalantis.ucrop.UCropActivity

object SystemBarsHelper {
    fun applySystemBars(activity: ComponentActivity) {
        try {
            when (activity) {
                is SystemBarStyle -> {
                    // A null callback leaves the bars untouched.
                    activity.applyLegacySystemBarStyle?.invoke()
                }

                is UCropActivity -> {
                    SystemBarsCompat.setStatusBarColor(
                        activity,
                        activity.window,
                        AppColors.c_151515,
                        false
                    )
                    SystemBarsCompat.setNavigationBarColor(
                        activity,
                        activity.window,
                        AppColors.c_151515,
                        false
                    )
                }
            }
        } catch (t: Throwable) {
            // Errors here are reported to Crashlytics and swallowed, so they do not reach the
            // pre-draw runnable that called this.
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
