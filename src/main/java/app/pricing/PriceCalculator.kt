package app.pricing

import app.counseling4.CounselingItem
import app.coupon.Coupon

class PriceCalculator(
    private val purchaseItem: CounselingItem,
    private val couponData: Coupon?,
    private val pointAmount: Int?
) {
    /**
     * Basic price of counseling
     *
     * @return [Int] Basic price of counseling data(purchaseItem)
     */
    fun getBasicPrice(): Int = purchaseItem.originalPrice

    /**
     * Basic discount price of counseling (with counseling's default sale).
     *
     * @return [Int] discounted price of a counseling data(purchaseItem) or 0 if it's not a default sale.
     *          Is coupon applied, counseling discount price of default sale should not be added. or return 0
     */
    fun getBasicDiscountPrice(): Int =
        if (purchaseItem.isOnDefaultSale) { // 기본 할인 상담인가?
            // discountPrice is the sale price, so the discount is the difference: 30000 original,
            // 24000 sale gives 6000.
            if (couponData == null) { // 쿠폰 적용 안됐는가?
                getBasicPrice() - purchaseItem.discountPrice
            } else if (purchaseItem.isOnCouponWithDefaultSale) { // 기본 할인 상담에 쿠폰이 적용되는가?
                getBasicPrice() - purchaseItem.discountPrice
            } else { // 그렇지 않으면..
                // A coupon that doesn't combine with the default sale replaces it.
                0
            }
        } else { // 기본 할인 상담 아니면 무조건 0
            0
        }

    /**
     * Get a coupon discount price.
     *          Is counseling itself does not have a default sale,
     *          don't need to care about counseling's discount price
     *
     * @return [Int] Coupon discounted price of a counseling data(purchaseItem).
     */
    fun getCouponDiscountPrice(): Int =
        if (couponData != null) {
            // counselingMode must be non-null when a coupon is present.
            val activeConsulting =
                couponData.counselingMode!!.contains("ALL")

            // Map values are prices after the coupon, not discount amounts. In the ALL branch the
            // entry must be an Int or the cast throws.
            val couponDiscountPrice: Int =
                if (activeConsulting) { // 활성화된 상담이 COUNSELING_ALL 이면?
                    // Get coupon discounted price.
                    // ALL 에 대한 것 중에서 주 상담 금액에 대해 할인 금액을 가져온다.
                    val counselingAllMap =
                        couponData.discountPricesMap[couponData.counselingMode]!!
                    counselingAllMap[purchaseItem.paymentItem] as Int
                } else { // 활성화된 상담 미전달
                    // Get coupon discounted price.
                    // purchaseItem 에 연관된 쿠폰의 Discount price 를 가져온다.
                    val couponMap =
                        couponData.discountPricesMap[purchaseItem.type]!!
                    // A missing map for the item's type throws. A non-Int entry yields 0.
                    if (couponMap[purchaseItem.paymentItem] is Int) {
                        couponMap[purchaseItem.paymentItem]!! as Int
                    } else {
                        0
                    }
                }

            // Combined case: 24000 sale price, coupon price 22000 gives 2000. Otherwise 30000
            // original, 25000 gives 5000.
            val originalPriceOfCoupon: Int =
                if (purchaseItem.isOnDefaultSale && purchaseItem.isOnCouponWithDefaultSale) {
                    // 쿠폰과 기본할인이 함께되는 경우, 기본할인가를 쿠폰할인가에 적용한다.
                    purchaseItem.discountPrice
                } else {
                    // 원가를 기준으로 쿠폰할인가를 계산한다.
                    getBasicPrice()
                }

            // Calculate coupon discount price with basic price & coupon discounted price.
            originalPriceOfCoupon - couponDiscountPrice
        } else { // have no coupon
            0
        }

    /**
     * Get counseling price without applying points
     *
     * @return [Int] Price of a counseling data(purchaseItem) after default sale and coupon discounts, without points
     */
    fun getNoPointPrice(): Int = getBasicPrice() - (getBasicDiscountPrice() + getCouponDiscountPrice())

    /**
     * Get counseling point amount price
     *
     * @return [Int] Point amount of a counseling data(purchaseItem)
     */
    fun getPointPrice(): Int = pointAmount ?: 0

    /**
     * Get total discount price of a counseling product
     *
     * @return [Int] Total discount price of a counseling
     */
    fun getTotalDiscountPrice(): Int =
        if (couponData == null) { // Have no coupon
            // Equals the coupon branch here, since the coupon discount is 0 without a coupon.
            // Example: 6000 + 2000 + 1000 points off 30000 gives 21000.
            getBasicDiscountPrice() + getPointPrice()
        } else {
            getBasicDiscountPrice() + getCouponDiscountPrice() + getPointPrice()
        }

    /**
     * Get final amount of a counseling product to pay
     *
     * @return [Int] Final amount of a counseling, Basic price - total discount price (coupon, point and default sale)
     */
    fun getFinalPrice(): Int = getBasicPrice() - getTotalDiscountPrice()
}
