/*
 * Declares one no-argument callback, showSoundHomeLandingBottomSheet, for implementers to provide.
 */
package player.ui

interface SoundHomeLandingSheet {
    fun showSoundHomeLandingBottomSheet()
}
