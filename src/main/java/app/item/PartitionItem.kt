/*
 * Mutable data class holding a single add flag that can be changed in place.
 */
package app.item

data class PartitionItem(
    var add: Boolean
)
