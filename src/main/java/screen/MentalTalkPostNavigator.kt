package screen

import app.navigation2.Navigator

/**
 * Opens the community post (SyveVoPostActivity); SyveVoPostNavigator implements it.
 */
interface MentalTalkPostNavigator : Navigator
