/*
 * Converts dp to whole pixels and reads the status bar height and the screen size in pixels from
 * the context's resources.
 */
package app.extension

import android.annotation.SuppressLint
import android.content.Context

// Density and screen measures of the device.
object DensityUtils {

    /**
     * Converts through the Float toPx, then truncates: 10.6 px becomes 10.
     */
    @JvmStatic
    fun dpTopx(value: Number): Int = DimensionUtils.toPx(value.toFloat()).toInt()

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getHeightOfStatusBar(context: Context): Int {
        // A failed lookup gives id 0, and then 0 is returned.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getWidthPixelsOfDevice(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getHeightPixelsOfDevice(context: Context): Int = context.resources.displayMetrics.heightPixels
}
