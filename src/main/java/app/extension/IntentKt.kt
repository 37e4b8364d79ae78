/*
 * Reads intent extras, returning the caller's default or null when the key is absent.
 */
@file:JvmName("IntentKt")

package app.extension

import android.content.Intent

fun Intent.getBooleanSafely(key: String, defaultValue: Boolean): Boolean {
    // The guard returns defaultValue without reading the extra when the key is missing.
    return if (hasNotExtra(key)) {
        defaultValue
    } else {
        getBooleanExtra(key, defaultValue)
    }
}

fun Intent.getStringOrNull(key: String): String? {
    return if (hasNotExtra(key)) {
        null
    } else {
        getStringExtra(key)
    }
}

/** The form that callers use with the intent as the first argument. */
@JvmName("getStringOrNullOf")
fun getStringOrNull(intent: Intent, key: String): String? = intent.getStringOrNull(key)

/**
 * Negates hasExtra; used as an infix guard by the readers above.
 */
infix fun Intent.hasNotExtra(key: String): Boolean = !hasExtra(key)
