/*
 * Footer variant with a joined flag, a count and a comment count, both counts held as strings.
 */
package app.feed.model

class GroupFooter(
    val isJoined: Boolean,
    val count: String,
    val commentCount: String
): Footer()
