/*
 * Immutable summary of a counseling session's payment item, time span, mission counts and cards,
 * built through two companion factories.
 */
package app.counseling

import com.peldator.trost2.data.purchase.model.CreditCard

data class CounselingSummaryData(
    val paymentTypeItemName: String,
    val startAt: String,
    val finishedAt: String,
    val missionCreatedCount: Int,
    val missionDidCount: Int,
    val cards: List<CreditCard>
) {
    companion object {
        /**
         * Positional factory; cards default to an empty list, so callers without card data can
         * still build a summary.
         */
        fun of(
            itemName: String,
            startAt: String,
            finishedAt: String,
            missionCreatedCount: Int,
            missionDidCount: Int,
            cards: List<CreditCard> = emptyList()
        ) = CounselingSummaryData(itemName, startAt, finishedAt, missionCreatedCount, missionDidCount, cards )

        /**
         * Copies every field of data except cards, which it replaces, like data.copy(cards =
         * cards).
         */
        fun of(
            data: CounselingSummaryData,
            cards: List<CreditCard>
        ) = CounselingSummaryData(
            paymentTypeItemName = data.paymentTypeItemName,
            startAt = data.startAt,
            finishedAt = data.finishedAt,
            missionCreatedCount = data.missionCreatedCount,
            missionDidCount = data.missionDidCount,
            cards = cards
        )

    }
}
