/*
 * Sends breadcrumb messages and non-fatal exceptions to Firebase Crashlytics, silently skipping
 * null or empty input; @JvmStatic exposes both as Java static methods.
 */
package app.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
@JvmStatic
fun log(message: String?) {
    if (message != null && message.isNotEmpty()) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}

@JvmStatic
fun logException(exception: Exception?) {
    if (exception != null) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
}
