package review

/** One client's review shown beside a counseling item: who wrote it, what they bought, what they said. */
data class PurchaseReview(
    val clientId: String,
    val content: String,
    val paymentInfo: String,
    val clientKeyword: String,
)
