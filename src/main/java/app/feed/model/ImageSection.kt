/*
 * A feed section whose body is a list of image links.
 */
package app.feed.model

class ImageSection(
    title: String,
    val contents: List<ImageLink>,
    more: LinkItem,
    target: String
): Section(title, more, target)
