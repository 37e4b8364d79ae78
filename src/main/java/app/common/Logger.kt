/*
 * Writes debug, info, verbose and error messages to Android's log, prefixing each with the calling
 * class, line and method read from the current stack trace. Every public method checks isEnabled
 * first, then formats through buildMessage and hands the text to android.util.Log, either under a
 * fixed tag or under the caller's tag. Several pairs, such as d and debug or lc and lifeCycle, do
 * the same thing under two names.
 */
package app.common

import android.util.Log

object Logger {
    /**
     * Checked by every public method first; while it returns false, no stack trace is taken and
     * nothing reaches Log.
     */
    private val isEnabled: Boolean
        get() = false

    private fun buildMessage(msg: String?): String {
        // Frame 2 is the code that called the public logging method.
        val element = Throwable().stackTrace[2]
        return try {
            element.run {
                "$className\t[Line:$lineNumber]\t$methodName -> $msg"
            }
        } catch (e: Exception) {
            msg ?: ""
        }
    }

    @JvmStatic
    fun d(msg: String?) {
        if (isEnabled) {
            Log.d(LOG_TAG, buildMessage(msg))
        }
    }

    @JvmStatic
    fun debug(msg: String?) {
        if (isEnabled) Log.d(LOG_TAG, buildMessage(msg))
    }

    /**
     * Overloads with a tag pass it straight to Log in place of LOG_TAG.
     */
    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        if (isEnabled) Log.d(tag, buildMessage(msg))
    }

    @JvmStatic
    fun info(msg: String?) {
        if (isEnabled) Log.i(LOG_TAG, buildMessage(msg))
    }

    @JvmStatic
    fun error(msg: String?) {
        if (isEnabled) Log.e(LOG_TAG, buildMessage(msg))
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (isEnabled) Log.e(tag, buildMessage(msg))
    }

    /**
     * The throwable goes to Log.e, which appends its stack trace after the message.
     */
    @JvmStatic
    fun error(msg: String?, throwable: Throwable?) {
        if (isEnabled) Log.e(LOG_TAG, buildMessage(msg), throwable)
    }

    @JvmStatic
    fun e(msg: String?) {
        if (isEnabled) {
            Log.e(LOG_TAG, buildMessage(msg))
        }
    }

    @JvmStatic
    fun i(msg: String?) {
        if (isEnabled) {
            Log.i(LOG_TAG, buildMessage(msg))
        }
    }

    /**
     * Logs at info level under LIFE_CYCLE, the same as lifeCycle.
     */
    @JvmStatic
    fun lc(msg: String?) {
        if (isEnabled) {
            Log.i(LIFE_CYCLE, buildMessage(msg))
        }
    }

    @JvmStatic
    fun v(msg: String?) {
        if (isEnabled) {
            Log.v(LOG_TAG, buildMessage(msg))
        }
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (isEnabled) {
            Log.d(tag, buildMessage(msg))
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (isEnabled) {
            Log.e(tag, buildMessage(msg))
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (isEnabled) {
            Log.i(tag, buildMessage(msg))
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (isEnabled) {
            Log.v(tag, buildMessage(msg))
        }
    }

    @JvmStatic
    fun e(msg: String?, throwable: Throwable?) {
        if (isEnabled) {
            Log.e(LOG_TAG, buildMessage(msg), throwable)
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, throwable: Throwable?) {
        if (isEnabled) {
            Log.e(tag, buildMessage(msg), throwable)
        }
    }

    @JvmStatic
    fun lifeCycle(msg: String?) {
        if (isEnabled) {
            Log.i(LIFE_CYCLE, buildMessage(msg))
        }
    }

    private const val LOG_TAG = "ACME-LOG"
    private const val LIFE_CYCLE = "LIFE-CYCLE"
}
