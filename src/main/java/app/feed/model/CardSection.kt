/*
 * A feed section whose body is a list of content cards.
 */
package app.feed.model

class CardSection(
    title: String,
    val contents: List<ContentCard>,
    more: LinkItem,
    target: String
): Section(title, more, target)
