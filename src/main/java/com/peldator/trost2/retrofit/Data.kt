/*
 * Groups an alert, coupon and payment-type lists, a payment status, cards and payment data into
 * one non-null record.
 */
package com.peldator.trost2.retrofit

import androidx.annotation.Keep

@Keep
data class Data(val actionAlert: ActionAlert,
                val eventCouponID: String,
                val eventPaymentTypeItem: List<String>,
                val programCoupon: List<String>,
                val paymentStatus: String,
                val creditCards: List<CreditCard>,
                val paymentData: List<PaymentData>)
