/*
 * Classifies menu items as buttons or titles.
 */
package app.botmenu

/**
 * Divider counts as a button too, since only Title is excluded.
 */
val BotMenuItem.isButton: Boolean get() = !isTitle

val BotMenuItem.isTitle: Boolean get() = this is BotMenuItem.Title
