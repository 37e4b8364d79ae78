package app.coupon

/** The mapper's name for the same coupon. */
typealias CouponItem = Coupon
