package app.screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

/**
 * Opens the coupon box (CouponActivity); CouponNavigator implements it.
 */
interface CouponBoxNavigator : Navigator {
    override fun navigateFrom(intentBuilder: (Intent) -> Intent, withFinish: Boolean, animation: TransitionAnimation)
}
