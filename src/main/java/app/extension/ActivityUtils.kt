package app.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the activity behind a context that views, dialogs and Hilt wrap.
 */
object ActivityUtils {

    /**
     * The first Activity met when unwrapping the context, or null when there is none.
     */
    @JvmStatic
    fun getActivityContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * The activity behind the context, or the context itself when no activity is behind it.
     */
    @JvmStatic
    fun getBaseContext(context: Context): Context = getActivityContext(context) ?: context
}

fun Context.getActivityContext(): Activity? = ActivityUtils.getActivityContext(this)
