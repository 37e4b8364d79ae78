/*
 * Runs SystemBarsHelper.applySystemBars for the held activity, which must be a ComponentActivity
 * or the cast throws.
 */
package com.peldator.trost2

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity

class LegacyBarsRunnable(private val view: View, private val activity: Activity) : Runnable {

    override fun run() {
        SystemBarsHelper.applySystemBars(activity as ComponentActivity)
    }
}
