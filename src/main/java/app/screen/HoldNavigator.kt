package app.screen

import app.navigation2.Navigator

/**
 * Opens the hold (lock) screen.
 */
interface HoldNavigator : Navigator
