/*
 * Callback for reporting a clicked MultipleItem together with its position.
 */
package app.input

interface OnItemClickListener<in ITEM> {
    fun onItemClick(item: MultipleItem, position: Int)
}
