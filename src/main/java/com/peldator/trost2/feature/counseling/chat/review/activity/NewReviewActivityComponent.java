/*
 * Declares the injection entry point that HiltNewReviewActivity calls on the activity's component.
 */
package com.peldator.trost2.feature.counseling.chat.review.activity;

public interface NewReviewActivityComponent {

     void injectNewReviewActivity(NewReviewActivity activity);
}
