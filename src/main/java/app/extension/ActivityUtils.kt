package app.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.di.AppDependencies
import app.session.TokenManager
import app.session.UserDataStore

/**
 * Finds the activity behind a context that views and dialogs hand around wrapped.
 */
object ActivityUtils {

    val setting: UserDataStore get() = AppDependencies.setting

    val tokenUtil: TokenManager get() = AppDependencies.tokenUtil

    /** The activity the context belongs to, or null when it belongs to none. */
    @JvmStatic
    fun getActivityContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The activity the context belongs to, or the context itself when it belongs to none. */
    @JvmStatic
    fun getBaseContext(context: Context): Context = getActivityContext(context) ?: context
}

fun Context?.getActivityContext(): Activity? = ActivityUtils.getActivityContext(this)
