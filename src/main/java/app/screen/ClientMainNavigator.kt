package app.screen

import app.navigation2.Navigator

/**
 * Opens the client main screen (ClientMainActivity).
 */
interface ClientMainNavigator : Navigator
