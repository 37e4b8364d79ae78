/*
 * A feed section whose body is a list of image tiles.
 */
package app.feed.model

class TileSection(
    title: String,
    val contents: List<ImageTile>,
    more: LinkItem,
    target: String
): Section(title, more, target)
