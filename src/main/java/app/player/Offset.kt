/*
 * An immutable pair of integer x and y values, compared by value.
 */
package app.player

data class Offset(val x: Int, val y: Int)
