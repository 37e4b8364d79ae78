package app.screen

import app.navigation2.Navigator

/**
 * Opens the support web page (SupportWebActivity).
 */
interface SupportWebNavigator : Navigator
