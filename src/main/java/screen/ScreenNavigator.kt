package screen

import app.navigation2.Navigator

/**
 * Opens one screen (referral, counseling summary); their dependencies classes implement it.
 */
interface ScreenNavigator : Navigator
