/*
 * Forwards each activity pause and resume to the Adjust SDK so that its session tracking follows
 * the app's foreground state; the other lifecycle events are ignored.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        // This runs for every activity, so moving from one activity to another gives Adjust a
        // pause followed by a resume.
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
