/*
 * A contract with three hooks for creating, starting and ending a progress display.
 */
package app.util3

interface ProgressCallback {
    fun createProgress()
    fun startProgress()
    fun endProgress()
}
