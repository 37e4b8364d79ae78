package app.logging

import android.util.Log

/**
 * The app's error log: caught exceptions that the screens carry on past.
 */
class Logger private constructor() {

    fun error(throwable: Throwable?) {
        Log.e(TAG, throwable?.message, throwable)
    }

    companion object {
        private const val TAG = "Trost"
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
