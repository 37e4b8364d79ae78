/*
 * Copies the receiver's elements, in order, into a new mutable ArrayList.
 */
package app.json.ext

fun <T> List<T>.toArrayList(): ArrayList<T> {
    val list = ArrayList<T>()
    list.addAll(this)
    return list
}
