/*
 * All conversions use the system display density rather than a passed context, and the top-level
 * functions forward to the object.
 */
package app.extension

import android.content.res.Resources
import java.text.DecimalFormat
import kotlin.math.abs

// Sizes in dp to pixels of this device, and prices as shown to the user ("12,000원").
object DimensionUtils {

    @JvmStatic
    fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toTextPrice(price: Int): String = DecimalFormat("###,###").format(price) + "원"

    @JvmStatic
    fun toTextPriceAbs(price: Int): String = toTextPrice(abs(price))

    @JvmStatic
    fun isEven(value: Int): Boolean = value % 2 == 0
}

fun toPx(dp: Int): Int = DimensionUtils.toPx(dp)

/**
 * The JVM name keeps this extension from clashing with the top-level toPx(Int), which has the same
 * JVM signature.
 */
@JvmName("toPxOf")
fun Int.toPx(): Int = DimensionUtils.toPx(this)

fun Float.toPx(): Float = DimensionUtils.toPx(this)

fun Int.toTextPrice(): String = DimensionUtils.toTextPrice(this)
