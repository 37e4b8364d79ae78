/*
 * Shows short toasts from strings; the debug variant never shows anything.
 */
package app.extension

import android.content.Context
import android.widget.Toast

fun String.toDebugToast(context: Context?): Toast? {
    return null
}

fun String.toToast(context: Context?): Toast? {
    // A null context shows nothing and returns null.
    return context?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).apply { show() } }
}
