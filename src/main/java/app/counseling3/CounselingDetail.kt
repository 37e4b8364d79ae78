/*
 * Holds a client's counseling choices and user and partner details as mutable fields. The lateinit
 * fields throw until assigned; for example counselingTotalCounselingTime multiplies
 * couneslingSelectCount 4 by counselingTimeType "50" to give 200, and a non-numeric type throws
 * NumberFormatException.
 */
package app.counseling3

import counseling.booking.CounselingBooking
import counseling.domain.CounselingPaymentDomainModel as CounselingPayment

class CounselingDetail {
    var counselingKey = ""
    var couneslingSelectType =""
    var counselingSelectStartType =""
    lateinit var counselingNo : String
    var isTherapySpecialistCounseling = false
    var couneslingSelectCount = 0
    var counselingPaymentItem : List<CounselingPayment> = emptyList()
    lateinit var counselingTimeType : String
    lateinit var userId : String
    lateinit var userName : String
    lateinit var partnerId: String
    lateinit var partnerName : String
    lateinit var clientUserType : String
    lateinit var partnerPic : String

    /**
     * texttime returns this same map, so changes made through either name are shared.
     */
    val mapTextTime: MutableMap<Int, Int> = HashMap()
    val texttime : MutableMap<Int, Int>
    get() {
        return mapTextTime
    }
    var paymentTypeItem  = ""
    var mapVoiceTime = HashMap<Int, Int>()
        private set
    /**
     * Assigning voicetime replaces mapVoiceTime itself; facetiime works the same way for
     * mapFaceTime.
     */
    var voicetime : HashMap<Int, Int>
        get() {
            return mapVoiceTime
        }
        set(value) {
            mapVoiceTime = value
        }
    var mapFaceTime = HashMap<Int, Int>()
        private set
    var facetiime: HashMap<Int, Int>
        get() {
            return mapFaceTime
        }
        set(value) {
            mapFaceTime = value
        }


    lateinit var workMode : String

    lateinit var counselingStatus: String
    var counselingAvailableCount = 0

    /**
     * Copies only counselingNo, userId and clientUserType into a new CounselingBooking.
     */
    fun copyForReservation() = CounselingBooking().apply {
        counselingNo = this@CounselingDetail.counselingNo
        userId = this@CounselingDetail.userId
        clientUserType = this@CounselingDetail.clientUserType
    }

    /**
     * True when any selection string is empty or the count is zero; a negative count returns
     * false.
     */
    fun isNotCounsellable() =
        counselingKey.isEmpty() ||
        couneslingSelectType.isEmpty() ||
        counselingSelectStartType.isEmpty() ||
        couneslingSelectCount == 0

    /**
     * 선택한 횟수의 모든 세션에 대한 총 상담 시간을 계산하여 반환
     */
    val counselingTotalCounselingTime : Int
        get() = couneslingSelectCount * counselingTimeType.toInt()

}
