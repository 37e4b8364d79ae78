package app.screen

import app.navigation2.Navigator

/**
 * Opens a counselor's profile (ProfileClientActivity); ProfileDependencies implements it.
 */
interface ProfileClientNavigator : Navigator
