/*
 * Pairs an image URL with a link URL for one tile of a tile section.
 */
package app.feed.model

class ImageTile(
    val imageUrl: String,
    val url: String
)
