package mvi.base

interface Action {
    /**
     * No-op by default. BaseActionDispatcher calls it both on posting and on dispatch.
     */
    fun toLog() {
        // Log your Action.
    }
}
