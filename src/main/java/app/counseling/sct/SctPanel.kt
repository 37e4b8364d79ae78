/*
 * Panel contract: handle the close button, report progress as an Int, and save changes with an
 * exit flag.
 */
package app.counseling.sct

interface SctPanel {
    fun closeBtn()
    fun getProgress(): Int
    fun saveChanges(exit: Boolean)
}
