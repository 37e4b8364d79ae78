/*
 * Redeclares every SystemBarStyle2 property without a default, so implementers must supply each
 * one, even if only as null.
 */
package app.helper

interface SystemBarStyleOverrides : SystemBarStyle2 {
    override val statusBarColorResId: Int?
    override val navigationBarColorResId: Int?
    override val isStatusBarLight: Boolean?
    override val isNavigationBarLight: Boolean?
    override val applyLegacySystemBarStyle: (() -> Unit)?
}
