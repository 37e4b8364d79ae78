/*
 * Checks PriceCalculator on an item priced 30000 with a default sale to 24000, with and without a
 * coupon and points. The figures show the rules. The sale discount is the 6000 gap, and points
 * come off the sale price. A coupon's price for the item replaces the sale unless the item lets
 * the two combine.
 */
package app.pricing

import app.counseling4.CounselingItem
import app.coupon.Coupon
import org.junit.Assert.assertEquals
import org.junit.Test

/** The checkout's price rules: default sale, coupons (alone or with the sale) and points. */
class PriceCalculatorTest {

    private fun item(combines: Boolean) = CounselingItem(
        type = "CHAT", paymentItem = "CHAT_2", guide = "", title = "", itemGuide = "", contents = arrayListOf(),
        isOnDefaultSale = true, isOnCouponWithDefaultSale = combines, originalPrice = 30000, discountPrice = 24000,
        discountPriceGuide = "", ctaButtonText = "", expiredAt = "", itemDescription = ""
    )

    // A coupon as the server sends it, read through CouponMapper.
    private fun coupon(price: Int) = Coupon(
        """{"type":"Payment","subType":"","couponID":"c1","discountPercent":10,"title":"t","subTitle":"s","description":"d",
        "subDescription":"d","paymentDescription":"p","counselingType":"ALL","discountPrices":{"CHAT_2":$price},
        "finishedAt":"2027-01-01","availableSolutions":[]}"""
    )

    @Test
    fun saleAndPointsWithoutCoupon() {
        val calc = PriceCalculator(item(false), null, 1000)
        assertEquals(6000, calc.getBasicDiscountPrice())
        // 24000 sale price minus 1000 points.
        assertEquals(23000, calc.getFinalPrice())
    }

    @Test
    fun couponReplacesSaleUnlessTheyCombine() {
        val alone = PriceCalculator(item(false), coupon(25000), null)
        assertEquals(0, alone.getBasicDiscountPrice())
        // Without combining, the coupon's discount is measured from the original price: 30000 -
        // 25000 = 5000, and the sale's 6000 is dropped.
        assertEquals(5000, alone.getCouponDiscountPrice())
        assertEquals(25000, alone.getFinalPrice())

        val combined = PriceCalculator(item(true), coupon(22000), null)
        assertEquals(6000, combined.getBasicDiscountPrice())
        // When combined, the coupon's discount is measured from the sale price: 24000 - 22000 =
        // 2000, on top of the 6000 sale.
        assertEquals(2000, combined.getCouponDiscountPrice())
        assertEquals(22000, combined.getFinalPrice())
    }
}
