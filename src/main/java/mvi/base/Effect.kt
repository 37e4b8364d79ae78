package mvi.base

interface Effect {
    fun toLog() {
        // Log your Effect.
    }

    /**
     * Carries a BaseViewModel EVENT_* code, e.g. 401 for SocketException.
     */
    data class DefaultException(val type: Int) : Effect
}
