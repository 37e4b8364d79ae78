/*
 * Checks the won price text from DimensionUtils, including zero, the absolute-value variant and
 * the Int extension.
 */
package app.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DimensionUtilsTest {

    @Test
    fun pricesAreShownInWonWithThousandsSeparators() {
        assertEquals("12,000원", DimensionUtils.toTextPrice(12000))
        // The purchase screen takes its free path on exactly this text.
        assertEquals("0원", DimensionUtils.toTextPrice(0))
        // toTextPriceAbs drops the sign, so -3500 is shown as 3,500원.
        assertEquals("3,500원", DimensionUtils.toTextPriceAbs(-3500))
        assertEquals("1,234,567원", 1234567.toTextPrice())
    }
}
