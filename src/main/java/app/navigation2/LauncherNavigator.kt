/*
 * Starts an intent through an ActivityResultLauncher so its result returns there, with an optional
 * intent builder and transition.
 */
package app.navigation2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface LauncherNavigator {

    fun navigateFromWithLauncher(
        intentBuilder: (Intent) -> Intent = { it },
        activityResultLauncher:ActivityResultLauncher<Intent>,
        animation: TransitionAnimation = TransitionAnimation.NONE
    )
}
