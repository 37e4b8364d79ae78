/*
 * Pairs a partner and item text with a Seoul-time slot and renders that slot as text through fixed
 * patterns.
 */
package app.client

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class CounselingReservationTime(
    var partner: String,
    val date: CounselingTimeDate,
    val itemInfo: String,
    val enable: Boolean = false,
) {
    /**
     * Joins the date and time patterns, giving a title shaped like yyyy.MM.dd(E) HH:mm with a
     * Korean weekday name.
     */
    val timeTitle
        get() = "${toFormat(SELECT_ONLY_DATE_FORMAT)} ${toFormat(SELECT_ONLY_TIME_FORMAT)}"

    /**
     * Builds a new formatter on each call, pinned to Asia/Seoul so the output matches the stored
     * fields whatever the device time zone.
     */
    fun toFormat(format: String, locale: Locale = Locale.KOREA): String =
        SimpleDateFormat(format, locale).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }.format(date.toDate()) ?: ""

    override fun toString(): String =
        "CounselingReservationTime(partner='$partner', date=$date, itemInfo='$itemInfo', enable=$enable)"

    companion object {
        const val SELECT_12_TIME = "yyyy-MM-dd a hh:mm"
        const val SELECT_ONLY_DATE_FORMAT = "yyyy.MM.dd(E)"
        const val SELECT_ONLY_TIME_FORMAT = "HH:mm"
    }
}
