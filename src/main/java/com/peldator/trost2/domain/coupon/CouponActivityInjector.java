/*
 * Lets the generated component inject members into a CouponActivity.
 */
package com.peldator.trost2.domain.coupon;

public interface CouponActivityInjector {
  public abstract void injectCouponActivity(CouponActivity activity);
}
