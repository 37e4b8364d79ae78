/*
 * Header row in the country list, holding only its display text.
 */
package app.input

data class SingleItem(var text1: String)
