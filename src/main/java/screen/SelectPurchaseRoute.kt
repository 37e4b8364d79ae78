package screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

/**
 * Opens the product choice screen (SelectPurchaseActivity); SelectPurchaseDependencies implements it.
 */
interface SelectPurchaseRoute : Navigator {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation)
}
