/*
 * Models the player's status as a closed set of cases: five stateless singletons and one error
 * case that carries the media3 PlaybackException, so a when over PlaybackState can be exhaustive
 * without an else branch.
 */
package playback

import androidx.media3.common.PlaybackException

sealed class PlaybackState {
    data object IdleState : PlaybackState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object BufferingState : PlaybackState() {
        override fun toString(): String {
            return "Buffering"
        }
    }

    data object PlayingState : PlaybackState() {
        override fun toString(): String {
            return "Playing"
        }
    }

    data object PausedState : PlaybackState() {
        override fun toString(): String {
            return "Paused"
        }
    }

    data object CompletedState : PlaybackState() {
        override fun toString(): String {
            return "Completed"
        }
    }

    /**
     * Unlike the singletons, each ErrorState is its own instance, and its equality and hashCode
     * come from e.
     */
    data class ErrorState(val e: PlaybackException) : PlaybackState() {
        override fun toString(): String {
            return "Error(e=$e)"
        }
    }

}
