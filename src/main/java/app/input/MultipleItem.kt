/*
 * Mutable pair of strings shown as the two text fields of one list row.
 */
package app.input

data class MultipleItem (
    var text1 : String,
    var text2 : String
)
