/*
 * Gives each item kind a fixed integer code: single is 0 and multiple is 1.
 */
package app.input

enum class ItemType(val type: Int) {
    SINGLE_ITEM(0),
    MULTIPLE_ITEM(1)
}
