package app.extension

/**
 * A view's padding as it was before window insets were applied.
 */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
