package counseling6

import com.peldator.trost2.data.counseling.info.model.CounselingInfoDataResponse
import com.peldator.trost2.data.counseling.info.model.CounselingPaymentResponse
import counseling.domain.CounselingInfoDomainModel as CounselingInfo
import counseling.domain.CounselingPaymentDomainModel as CounselingPayment
import counseling.domain.CounselingLatestReservationDomainModel
import counseling.domain.ReportState
import counseling.domain.ReservationState

fun CounselingInfoDataResponse.getLatestReservation(): ReservationState {
    // An empty reservation string means no reservation and returns before any splitting or
    // indexing.
    if (lastCounselingReservationDate.isEmpty())
        return ReservationState.NoReservation()

    val split = lastCounselingReservationDate.split(*charArrayOf())
    val dateSplit = split[0].split(*charArrayOf())
    // First character is the counseling option code, the rest is the session count
    val typeCode = split[1]

    val date = dateSplit.getOrNull(0)?.replace('-', '.') ?: ""
    val time = dateSplit.getOrNull(1) ?: "00:00"
    val second = dateSplit.getOrNull(2)?.toInt() ?: 3000
    // Throws NumberFormatException if the characters after the code are not digits.
    val count = typeCode.substring(1).toInt()
    val option = when (typeCode.getOrNull(0)) {
        'T' -> ""
        'V' -> ""
        'F' -> ""
        'O' -> ""
        else -> ""
    }
    // Minutes per session: with the default 3000 seconds and a count of 5, 3000 / 60 = 50, then 50
    // / 5 = 10. A count of 0 throws ArithmeticException.
    val minute = second / 60 / count

    val reservation = CounselingLatestReservationDomainModel(date = date, time = time, itemType = option, timeType = minute, count = count)

    return ReservationState.Reserved(reservation)
}

fun CounselingInfoDataResponse.toDomain(): CounselingInfo {
    // Submitted and finished maps to Unknown, submitted only maps to Present, and anything else
    // maps to Absent; sentenceComplete follows the same rule.
    val preReportState = if (preReport.isSubmitted && preReport.isFinished) {
        ReportState.Unknown
    } else if (preReport.isSubmitted) {
        ReportState.Present
    } else {
        ReportState.Absent
    }

    val sentenceState = if (sentenceComplete.isSubmitted && sentenceComplete.isFinished) {
        ReportState.Unknown
    } else if (sentenceComplete.isSubmitted) {
        ReportState.Present
    } else {
        ReportState.Absent
    }

    // Dashes become dots, matching the reservation date format.
    val finishedDate = finishedAt.replace("-", ".")
    val payments = counselingPaymentData.map { it.toDomain() }

    return CounselingInfo(
        isStartCounseling = isStartCounseling != "",
        isCancelApproved = isCancelApproved,
        counselingType = counselingType,
        lastCounselingScheduleDate = getLatestReservation(),
        finishedAt = finishedDate,
        counselingPayments = payments,
        sentenceComplete = sentenceState,
        preReport = preReportState,
        counselingPaymentDataText = counselingPaymentDataText,
    )
}

fun CounselingPaymentResponse.toDomain(): CounselingPayment {
    return CounselingPayment(
        itemKey = itemKey,
        itemName = itemName,
        type = type,
        timer = timer,
        allCount = allCount,
        leftCount = leftCount,
    )
}
