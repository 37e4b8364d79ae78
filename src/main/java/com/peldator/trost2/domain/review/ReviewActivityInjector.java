/*
 * Contract that fills in a ReviewActivity's dependencies; BaseReviewActivity calls it once.
 */
package com.peldator.trost2.domain.review;

public interface ReviewActivityInjector {
  void injectReviewActivity(ReviewActivity reviewActivity);
}
