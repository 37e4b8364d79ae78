package okhttp.android

import android.util.Log

/** Logs [message] and the stack trace of [t] line by line, in chunks of at most 4000 characters. */
fun androidLog(level: Int, message: String, t: Throwable?) {
    // Only level 5 maps to WARN; every other level logs as DEBUG.
    val androidLevel = if (level == 5) Log.WARN else Log.DEBUG
    var log = message
    if (t != null) {
        log += '\n'.toString() + Log.getStackTraceString(t)
    }
    var start = 0
    val length = log.length
    while (start < length) {
        var lineEnd = log.indexOf('\n', start)
        if (lineEnd == -1) {
            lineEnd = length
        }
        var end: Int
        while (true) {
            // A 9000-character line prints as 4000, 4000 and 1000 characters.
            end = Math.min(lineEnd, start + 4000)
            Log.println(androidLevel, "OkHttp", log.substring(start, end))
            if (end >= lineEnd) break
            start = end
        }
        // Skips the newline itself.
        start = end + 1
    }
}
