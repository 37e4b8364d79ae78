package app.navigation2

import android.content.Intent

/**
 * The default builder returns the intent unchanged; NONE plays no transition.
 */
interface Navigator {

    /**
     * @param intentBuilder lambda which you can apply to the built intent
     * @param withFinish finish current activity or not
     *
     */
    fun navigateFrom(
        intentBuilder: (Intent) -> Intent = { it },
        withFinish: Boolean = false, animation: TransitionAnimation = TransitionAnimation.NONE
    )

    /**
     * The call form `navigateFrom { ... }`: the block fills the intent, its receiver, and returns
     * it; the current screen stays and no transition plays.
     */
    fun navigateFrom(intentBuilder: Intent.() -> Intent) =
        navigateFrom(intentBuilder, false, TransitionAnimation.NONE)

}
