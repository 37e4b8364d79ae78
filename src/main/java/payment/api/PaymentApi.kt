/*
 * Builds mobile payment page URLs for the TrostPay method from the configured server URL. The
 * three public entry points differ only in what they forward. Paying with a stored card passes a
 * billing ID, registering and paying passes an empty one, and registering alone passes a client ID
 * and a coupon referer of "more". All three go through buildPaymentUrl, which reads the server URL
 * from the settings manager on each call and appends a fixed set of query parameters.
 */
package payment.api

import android.net.Uri
import androidx.annotation.MainThread
import app.core.ProviderModule

/**
 * A lint hint that callers use this on the main thread; nothing enforces it at runtime.
 */
@MainThread
object PaymentApi {
    fun PayWithRegisteredCard(
        paymentItem: String = "",
        counselingNo: String = "",
        counselingMode: String = "",
        couponItem: String = "",
        referer: String = "",
        partnerId: String = "",
        clientId: String = "",
        service: String = "",
        billingId: String = "",
        installmentPlan: String = ""
    ): String {
        return buildPaymentUrl(
            paymentItem,
            counselingNo,
            counselingMode,
            couponItem,
            referer,
            partnerId,
            clientId,
            service,
            billingId,
            "TrostPay",
            installmentPlan
        )
    }

    /**
     * Example: with only clientId set, the URL carries payMethod=TrostPay, couponReferer=more and
     * referer=more, and every other parameter is present but empty.
     */
    fun registerCreditCard(clientId: String): String {
        return buildPaymentUrl(
            "",
            "",
            "",
            "",
            "more",
            "",
            clientId,
            "",
            "",
            "TrostPay",
            ""
        )
    }

    fun registerCreditCardAndPay(
        paymentItem: String = "",
        counselingNo: String = "",
        counselingMode: String = "",
        couponItem: String = "",
        referer: String = "",
        partnerId: String = "",
        clientId: String = "",
        service: String = "",
        installmentPlan: String = ""
    ): String {
        return buildPaymentUrl(
            paymentItem,
            counselingNo,
            counselingMode,
            couponItem,
            referer,
            partnerId,
            clientId,
            service,
            "",
            "TrostPay",
            installmentPlan
        )
    }

    private fun buildPaymentUrl(
        paymentItem: String,
        @Suppress("UNUSED_PARAMETER") counselingNo: String,
        @Suppress("UNUSED_PARAMETER") counselingMode: String,
        couponItem: String,
        referer: String,
        partnerId: String,
        @Suppress("UNUSED_PARAMETER") clientId: String,
        service: String,
        billingId: String,
        paymethod: String,
        installmentPlan: String
    ): String {
        // Read on every call, so a change to the server URL setting applies to the next URL built.
        val param = ProviderModule.provideSettingManager().serverUrl + "/service/payments/mobile/"
        // Uri.Builder percent-encodes each value and still appends keys whose value is empty, so
        // every URL holds all seven parameters in this order; the referer argument lands in
        // couponReferer, while the referer key is always "more".
        return Uri.parse(param).buildUpon()
            .appendQueryParameter("paymentTypeItem", paymentItem)
            .appendQueryParameter("couponId", couponItem)
            .appendQueryParameter("couponReferer", referer)
            .appendQueryParameter("partnerID", partnerId)
            .appendQueryParameter("service", service)
            .appendQueryParameter("payMethod", paymethod)
            .appendQueryParameter("billingID", billingId)
            .appendQueryParameter("referer", "more")
            .toString()
    }
}
