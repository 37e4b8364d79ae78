/*
 * Carries a satisfaction record with its payment and counseling details; unlike Data, every
 * property is non-null, so the constructor requires each value.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class Data2(
    val satisfactionId: Int,
    val point: Int,
    val comment: String,
    val isSatisfactionFinished: Boolean,
    val isSatisfactionPushSent: Boolean,
    val paymentItem: Int,
    val partnerID: String,
    val paymentTypeItem: String,
    val paymentTypeDate: String,
    val counselingInfo: String,
    val counselingCount: Int
)
