/*
 * Tracks whether any of the app's activities is in the foreground by counting resume and pause
 * events and writing the result to the shared TrostApplication.isVisible flag; only the resume and
 * pause callbacks do anything.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.peldator.trost2.TrostApplication

class ActivityVisibilityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Both counters only grow, and visibility comes from comparing them: after one resume and one
     * pause they are equal and the app is hidden, while after two resumes and one pause it stays
     * visible.
     */
    private var resumeCount = 0
    private var pauseCount = 0

    override fun onActivityPaused(activity: Activity) {
        // The app is hidden once every resumed activity has been paused again
        if (resumeCount == ++pauseCount) {
            TrostApplication.isVisible = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumeCount++
        TrostApplication.isVisible = true
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
