/*
 * Holds one booking's details as mutable fields with no behaviour of their own; reading any
 * lateinit field before it is assigned throws.
 */
package counseling.booking

import counseling.domain.CounselingPaymentDomainModel as CounselingPayment

class CounselingBooking {
    lateinit var userId: String
    var bookingCount = 0
    lateinit var counselingKey: String
    var bookingDate = "" // 예약날짜
    var bookingTime = "" // 예약시간
    var bookingType = "" // 예약  상태
    lateinit var counselingNo: String // 예약번호
    lateinit var counselingTimeType: String
    lateinit var date: String
    lateinit var clientUserType: String // 회원유형
    /**
     * Payment entries tied to this booking; they must be assigned before the first read.
     */
    lateinit var counselingPaymentItem: List<CounselingPayment>
}
