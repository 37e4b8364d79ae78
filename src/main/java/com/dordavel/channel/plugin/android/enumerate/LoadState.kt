/*
 * Converts each FetchState into the LoadState shown to users; COMPLETE becomes IDLE and FAILED
 * becomes ERROR.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    LOADING,
    ERROR,
    IDLE,
    EMPTY;

    companion object {
        /**
         * Lets Java callers write LoadState.fromFetchState without going through Companion.
         */
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            return when (fetchState) {
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }
}
