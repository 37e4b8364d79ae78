package errors

/**
 * One log line for a failure: its class and message, then where it was thrown.
 */
fun Throwable.toLog(): String =
    "${javaClass.simpleName}: $message" + (stackTrace.firstOrNull()?.let { " at $it" } ?: "")
