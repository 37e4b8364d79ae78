/*
 * Closed base for feed sections: every variant shares a title, a "more" link and a target string.
 */
package app.feed.model

sealed class Section(
    val title: String,
    val more: LinkItem,
    val target: String
)
