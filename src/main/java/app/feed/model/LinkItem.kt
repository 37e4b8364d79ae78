/*
 * A label and URL pair, used as the "more" link of sections and chart cards.
 */
package app.feed.model

class LinkItem(
    val label: String,
    val url: String
)
