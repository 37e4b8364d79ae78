/*
 * Declares one no-argument callback, setFinishIcon, for implementers to provide.
 */
package player.ui

interface FinishIconHost {
    fun setFinishIcon()
}
