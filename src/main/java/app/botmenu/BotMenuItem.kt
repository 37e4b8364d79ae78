/*
 * Models the rows of a menu as a closed set: a divider, a heading, and two icon-and-title buttons
 * whose postfix defaults to an empty string.
 */
package app.botmenu

import androidx.annotation.DrawableRes

sealed class BotMenuItem {
    object Divider : BotMenuItem()


    /**
     * Carries the work to run as a lambda.
     */
    data class ActionButton(
     @DrawableRes   val imageId: Int,
        val title: String,
        val action: () -> Unit,
        val postfix: String = "",
    ) : BotMenuItem()


    /**
     * Carries its action as a string rather than code.
     */
    data class Button(
        @DrawableRes val imageId: Int,
        val title: String,
        val action: String,
        val postfix: String = "",
    ) : BotMenuItem()


    data class Title(
        val title: String,
    ) : BotMenuItem()
}
