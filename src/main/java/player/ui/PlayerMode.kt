/*
 * Pairs each player mode with a type string and repeat value; only THEME uses 1.
 */
package player.ui

enum class PlayerMode(val playerType: String, val repeatMode: Int) {
    NONE("", 0),
    MEDITATION("meditationPlayer", 0),
    THEME("themePlayer", 1)
}
