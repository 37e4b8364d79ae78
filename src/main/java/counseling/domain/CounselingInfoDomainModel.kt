/*
 * Bundles the counseling status: start and cancel flags, type, latest reservation as a
 * ReservationState, payments, and two report states.
 */
package counseling.domain

data class CounselingInfoDomainModel(
    val isStartCounseling: Boolean,
    val isCancelApproved: Boolean,
    val counselingType: String,
    val lastCounselingScheduleDate: ReservationState,
    val finishedAt: String,
    val counselingPayments: List<CounselingPaymentDomainModel>,
    val sentenceComplete: ReportState,
    val preReport: ReportState,
    val counselingPaymentDataText: String?,
)
