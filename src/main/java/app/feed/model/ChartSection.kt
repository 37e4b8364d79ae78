/*
 * A feed section whose body is a list of chart cards.
 */
package app.feed.model

class ChartSection(
    title: String,
    val content: List<ChartCard>,
    more: LinkItem,
    target: String
): Section(title, more, target)
