/*
 * Holds one guide entry: an image URL, a title and its content lines.
 */
package app.guide

data class ItemGuide(
    val imageURL: String,
    val title: String,
    val contents: List<String>
)
