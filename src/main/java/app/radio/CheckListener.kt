/*
 * Callback given the child index and text of a newly checked radio button.
 */
package app.radio

interface CheckListener {
    fun onCheck(index: Int, value: String)
}
