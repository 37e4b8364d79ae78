/*
 * Holds one CounselingDetail for the chat room screen and exposes its fields as properties that
 * read and write straight through to it, so the ViewModel keeps no copies of its own. The derived
 * checks, isNotCounsellable and counselingTotalCounselingTime, read those same properties, so they
 * reflect whatever was last set. paymentTypeItem is the only value stored on the ViewModel itself.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import androidx.lifecycle.ViewModel
import app.counseling3.CounselingDetail
import counseling.booking.CounselingBooking
import counseling.domain.CounselingPaymentDomainModel as CounselingPayment

class ChatRoomViewModel: ViewModel() {

    /**
     * Lives as long as the ViewModel, so values set here survive configuration changes of the
     * screen.
     */
    val counselingInfo = CounselingDetail()
    var paymentTypeItem =""

    /**
     * Builds the booking from the current state of counselingInfo, so the selection properties
     * should be set before calling it.
     */
    fun copyForReservation() : CounselingBooking {
        return counselingInfo.copyForReservation()
    }

    /**
     * Re-read from counselingInfo on each access rather than cached, as are the voice and face
     * maps below.
     */
    val mapTextTime : Map<Int, Int>
        get() = counselingInfo.texttime

    val mapVoiceTime  : HashMap<Int, Int>
        get() = counselingInfo.voicetime

    val mapFaceTime : HashMap<Int, Int>
        get() = counselingInfo.facetiime

    var clientUserType: String
        set(value) {
            counselingInfo.clientUserType = value
        }
        get() {
            return counselingInfo.clientUserType
        }

    var counselingAvailableCount: Int
        set(value) {
            counselingInfo.counselingAvailableCount = value
        }
        get() {
            return counselingInfo.counselingAvailableCount
        }

    /**
     * Stored in couneslingSelectCount on the detail, the same field that isNotCounsellable and
     * counselingTotalCounselingTime read.
     */
    var counselingCount: Int
        set(value) {
            counselingInfo.couneslingSelectCount = value
        }
        get() {
            return counselingInfo.couneslingSelectCount
        }

    var counselingKey: String
        set(value) {
            counselingInfo.counselingKey = value
        }
        get() {
            return counselingInfo.counselingKey
        }

    /**
     * True when any required selection is missing: an empty key, type or start type, or a count of
     * zero. For example, a set key, type and start type with count 0 still returns true.
     */
    fun isNotCounsellable(): Boolean{
        return counselingKey.isEmpty() || counselingType.isEmpty() || counselingStartType.isEmpty() || counselingCount == 0
    }

    var counselingNo: String
        set(value) {
            counselingInfo.counselingNo = value
        }
        get() {
            return counselingInfo.counselingNo
        }

    var counselingPaymentItem: List<CounselingPayment>
        set(value) {
            counselingInfo.counselingPaymentItem = value
        }
        get() {
            return counselingInfo.counselingPaymentItem
        }

    var counselingStartType: String
        set(value) {
            counselingInfo.counselingSelectStartType = value
        }
        get() {
            return counselingInfo.counselingSelectStartType
        }

    var counselingStatus: String
        set(value) {
            counselingInfo.counselingStatus = value
        }
        get() {
            return counselingInfo.counselingStatus
        }

    var counselingTimeType: String
        set(value) {
            counselingInfo.counselingTimeType = value
        }
        get() {
            return counselingInfo.counselingTimeType
        }

    /**
     * Backed by couneslingSelectType on the detail, not by a field named counselingType.
     */
    var counselingType: String
        set(value) {
            counselingInfo.couneslingSelectType = value
        }
        get() {
            return counselingInfo.couneslingSelectType
        }

    /**
     * Count times the number parsed from counselingTimeType, e.g. count 3 and time type "30" give
     * 90. toInt throws NumberFormatException when the time type is empty or not numeric.
     */
    val counselingTotalCounselingTime: Int
        get() {
            return counselingCount * counselingTimeType.toInt()

        }

    var isTherapySpecialistCounseling: Boolean
        get() = counselingInfo.isTherapySpecialistCounseling
        set(value) { counselingInfo.isTherapySpecialistCounseling = value }

    var partnerId: String
        set(value) {
            counselingInfo.partnerId = value
        }
        get() {
            return counselingInfo.partnerId
        }

    var partnerName: String
        set(value) {
            counselingInfo.partnerName = value
        }
        get() {
            return counselingInfo.partnerName
        }

    var partnerPic: String
        set(value) {
            counselingInfo.partnerPic = value
        }
        get() {
            return counselingInfo.partnerPic
        }

    var userId: String
        set(value) {
            counselingInfo.userId = value
        }
        get() {
            return counselingInfo.userId
        }

    var userName: String
        set(value) {
            counselingInfo.userName = value
        }
        get() {
            return counselingInfo.userName
        }

    var workMode: String
        set(value) {
            counselingInfo.workMode = value
        }
        get() {
            return counselingInfo.workMode
        }

    /**
     * Adds nothing beyond the superclass cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
