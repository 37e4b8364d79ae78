package screen

import app.navigation2.Navigator

/**
 * Opens the community board (SyveVoBoardActivity); SyveVoBoardNavigator implements it.
 */
interface MentalTalkBoardNavigator : Navigator
