package app.screen

import app.navigation2.Navigator

/**
 * Opens the counselor's secondary web page; PartnerNavigator implements it.
 */
interface PartnerWebSubNavigator : Navigator
