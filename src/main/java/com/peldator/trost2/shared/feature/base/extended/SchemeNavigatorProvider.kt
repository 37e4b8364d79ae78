/*
 * Declares one method, schemeNavigator, through which an implementer hands out a
 * SkipNavigationRoute.
 */
package com.peldator.trost2.shared.feature.base.extended

import app.screen.SkipNavigationRoute

interface SchemeNavigatorProvider {
    fun schemeNavigator(): SkipNavigationRoute
}
