package app.coupon

/** The screens' name for the same coupon. */
typealias Coupon = CouponItem
