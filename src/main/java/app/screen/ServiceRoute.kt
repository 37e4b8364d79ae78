/*
 * Like SearchRoute, declares a Navigator that can also launch through an ActivityResultLauncher,
 * and carries its own set of key and value string constants.
 */
package app.screen

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation2.LauncherNavigator
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface ServiceRoute : Navigator, LauncherNavigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    /**
     * The launcher takes the built Intent, as LauncherNavigator declares.
     */
    override fun navigateFromWithLauncher(pageLink: (Intent) -> Intent, launcher: ActivityResultLauncher<Intent>, animation: TransitionAnimation)

    /**
     * KEY_KEYWORD_SERVICE, KEY_TITLE and KEY_COMMON_KEYWORDS share their strings with
     * SearchRoute's keys, so the two interfaces read and write the same extras, while
     * KEY_COMMON_CATEGORY ("category") has no SearchRoute counterpart.
     */
    companion object {
        const val KEY_KEYWORD_SERVICE = "service"
        const val KEY_TITLE = "title"
        const val KEY_COMMON_KEYWORDS = "keywords"
        const val KEY_COMMON_CATEGORY = "category"

        // The six values are distinct strings, and none equals any SearchRoute value, so a
        // comparison never confuses the two sets.
        const val SERVICE_REVIEW = "review"
        const val SERVICE_SEARCHPARTNER = "counseling"
        const val SERVICE_MENTAL_HOSPITAL = "mentalHospital"
        const val SERVICE_COMMENT_USERINFO = "tag_comment-userInfo"
        const val SERVICE_SYVEVO = "syvevo"
        const val SERVICE_SYVEVO_POLL = "syvevoPoll"
    }
}
