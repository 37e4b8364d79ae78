/*
 * A feed section whose body is a list of reward rows.
 */
package app.feed.model

class RewardSection(
    title: String,
    val contents: List<RewardRow>,
    more: LinkItem,
    target: String
): Section(title, more, target)
