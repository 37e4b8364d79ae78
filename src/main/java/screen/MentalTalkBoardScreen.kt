package screen

import android.content.Intent
import app.navigation2.Navigator
import app.navigation2.TransitionAnimation

interface MentalTalkBoardScreen : Navigator {
    override fun navigateFrom(pageLink: Intent.() -> Intent, closeSelf: Boolean, animation: TransitionAnimation)
}
