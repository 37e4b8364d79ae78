/*
 * Reads Parcelable extras, returning null for a null intent or any failure, and adds
 * FLAG_IMMUTABLE to PendingIntent flags from a given API level.
 */
package app.common

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

object IntentCompat {
    inline fun <reified T : Parcelable> Intent?.getParcelableCompat(key: String, clazz: Class<T>): T? {
        return try {
            val extras = this?.extras ?: Bundle()
            BundleCompat.getParcelable(extras, key, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmOverloads
    fun getPendingIntentFlag(
        flag: Int,
        minSdkVersion: Int = Build.VERSION_CODES.S,
    ): Int = if (Build.VERSION.SDK_INT >= minSdkVersion) {
        // E.g. on API 31 with the default S, FLAG_ONE_SHOT gains FLAG_IMMUTABLE; below that it
        // passes through unchanged.
        flag or PendingIntent.FLAG_IMMUTABLE
    } else {
        flag
    }
}
