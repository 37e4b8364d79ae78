/*
 * Pairs an image URL with a link URL for one entry of an image section.
 */
package app.feed.model

class ImageLink(
    val imageUrl: String,
    val url: String
)
