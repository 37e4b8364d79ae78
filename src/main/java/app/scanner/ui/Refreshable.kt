/*
 * Single-method contract for objects that can be told to redraw their contents.
 */
package app.scanner.ui

interface Refreshable {
    fun refresh()
}
