/*
 * Mutable record of a default volume size, title, background string and player index.
 */
package app.item

data class SeekbarItem(
    var defaultVolumeSize: Int,
    var title: String,
    var background: String,
    var playerIndex: Int
)
