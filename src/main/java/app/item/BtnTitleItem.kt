/*
 * Mutable data class holding one title string that can be changed in place.
 */
package app.item

data class BtnTitleItem(
    var title: String
)
