/*
 * Optional system bar colors, light flags and a legacy callback. Each defaults to null, so
 * implementers override only what they need.
 */
package app.helper

interface SystemBarStyle2 {
    val statusBarColorResId: Int?
        get() = null
    val navigationBarColorResId: Int?
        get() = null
    val isStatusBarLight: Boolean?
        get() = null
    val isNavigationBarLight: Boolean?
        get() = null
    val applyLegacySystemBarStyle: (() -> Unit)?
        get() = null
}
