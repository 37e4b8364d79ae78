/*
 * Declares a Navigator that can also navigate through an ActivityResultLauncher, and holds string
 * constants grouped as keys and as values.
 */
package app.screen

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation2.LauncherNavigator
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface SearchRoute : Navigator, LauncherNavigator {
    /**
     * Here pageLink is an Intent receiver lambda, while the launcher variant below takes a plain
     * (Intent) -> Intent function, so callers write the two differently.
     */
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)

    /**
     * The launcher takes the built Intent, as LauncherNavigator declares.
     */
    override fun navigateFromWithLauncher(pageLink: (Intent) -> Intent, launcher: ActivityResultLauncher<Intent>, animation: TransitionAnimation)

    /**
     * These three key strings are identical to ServiceRoute's KEY_KEYWORD_SERVICE, KEY_TITLE and
     * KEY_COMMON_KEYWORDS, so an extra written under one name is read under the other.
     */
    companion object {
        const val KEY_SEARCH_SERVICE = "service"
        const val KEY_TITLE = "title"
        const val KEY_KEYWORDS = "keywords"

        // These are values rather than keys; all five strings differ, so equality checks can tell
        // them apart.
        const val SEARCH_HOSPITAL = "tag_center"
        const val SEARCH_HOSPITAL_LOCATION = "centerLocation"
        const val SEARCH_MEDICINE = "tag_medicine"
        const val SEARCH_CURATION = "trostCuration"
        const val SEARCH_FINDPARTNER = "findPartners"
    }
}
