package review

import java.io.Serializable

/** A client's review shown under a product category of the purchase screens. */
data class PurchaseReview(
    val clientId: String,
    val content: String,
    val paymentInfo: String,
    val clientKeyword: String,
) : Serializable
