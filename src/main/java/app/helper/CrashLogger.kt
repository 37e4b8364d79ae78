package app.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Null or empty messages are dropped and never reach Crashlytics.
 */
fun log(message: String?) {
    if (message != null && message.isNotEmpty()) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}

fun logException(exception: Exception?) {
    if (exception != null) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
