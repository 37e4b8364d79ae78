package app.screen

import app.navigation2.Navigator

/**
 * Opens the intro and login screen.
 */
interface NtIntroLoginNavigator : Navigator
