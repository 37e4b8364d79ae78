/*
 * Converts dp lengths to pixels from a screen's density.
 */
package app.extension

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

fun Context?.dpToPx(dp: Float): Float {
    val densityDpi = if (this != null) {
        resources.displayMetrics.densityDpi
    } else {
        Resources.getSystem().displayMetrics.densityDpi
    }

    // DENSITY_DEFAULT is 160, so 10dp at 480 dpi gives 30px.
    return dp * (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
