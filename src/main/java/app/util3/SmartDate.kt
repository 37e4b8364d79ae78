/*
 * Wraps one instant as epoch milliseconds and renders it in Asia/Seoul time as 24-hour, 12-hour,
 * time-only, date-only and weekday strings. An instance can be built from the current time, a
 * Date, a Calendar, raw millis or a 19-character formatted string. The comparison methods accept
 * any of these through the private toSmartDate conversion. Formatted strings are cached lazily in
 * nullable fields, and the string constructor seeds the cache for its own format, so that input
 * comes back verbatim.
 */
package app.util3

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SmartDate {
    /**
     * This is the only state that defines the instant; equals compares just this field.
     */
    private val millis: Long
    private val fullPattern = "yyyy-MM-dd HH:mm:ss"
    private val pattern12 = "yyyy-MM-dd a hh:mm"
    private val datePattern = "yyyy.MM.dd"
    private val weekdayNames = arrayOf("일", "월", "화", "수", "목", "금", "토")
    /**
     * These stay null until first read, except that the string constructor pre-fills the one
     * matching its input.
     */
    private var to12Cache: String? = null
    private var to24Cache: String? = null
    private var withoutDateCache: String? = null
    private var withoutTimeCache: String? = null

    companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000
    }

    constructor() {
        millis = Calendar.getInstance(Locale.KOREA).timeInMillis
    }

    /**
     * A string containing M (from AM or PM) with length 19 is parsed as 12-hour: the date, a
     * space, the two-letter marker, a space and hh:mm make 10+1+2+1+5. Any other 19-character
     * string is parsed as 24-hour, and parse throws if it does not match. Any other length gives
     * millis 0.
     */
    constructor(rawStringTime: String) {
        when {
            isTwelveHour(rawStringTime) -> {
                millis = createFormat(pattern12).parse(rawStringTime).time
                to12Cache = rawStringTime
            }

            isTwentyFourHour(rawStringTime) -> {
                millis = createFormat(fullPattern).parse(rawStringTime).time
                to24Cache = rawStringTime
            }

            else -> millis = 0
        }
    }

    constructor(millis: Long) {
        this.millis = millis
    }

    constructor(date: Date) {
        millis = date.time
    }

    constructor(calendar: Calendar) {
        millis = calendar.timeInMillis
    }

    // 지정된 패턴의 SimpleDateFormat 생성
    private fun createFormat(format: String): SimpleDateFormat {
        // Locale.US keeps the marker as AM or PM, which the "M" check in isTwelveHour relies on.
        return SimpleDateFormat(format, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        }
    }

    // 12시간 형식 여부 확인
    private fun isTwelveHour(rawStringTime: String): Boolean {
        return rawStringTime.contains("M") && rawStringTime.length == fullPattern.length
    }

    // 24시간 형식 여부 확인
    private fun isTwentyFourHour(rawStringTime: String): Boolean {
        return !rawStringTime.contains("M") && rawStringTime.length == fullPattern.length
    }

    // 다양한 타입을 SmartDate 타입으로 변환
    private fun Any.toSmartDate(): SmartDate {
        // String input goes through the string constructor, so a string of the wrong length
        // compares as epoch 0.
        return when (this) {
            is SmartDate -> this
            is Date -> SmartDate(this)
            is Calendar -> SmartDate(this)
            is Long -> SmartDate(this)
            is String -> SmartDate(this)
            else -> throw IllegalArgumentException("잘못된 시간 형식입니다.")
        }
    }

    // 현재 객체가 특정 시간보다 이후인지 확인
    fun after(time: Any): Boolean {
        return millis > time.toSmartDate().millis
    }

    // 현재 객체가 특정 시간보다 이전인지 확인
    fun before(time: Any): Boolean {
        return millis < time.toSmartDate().millis
    }

    // 현재 객체가 특정 시간보다 이전 또는 동일한지 확인
    fun notAfter(time: Any): Boolean {
        return before(time) || this == time.toSmartDate()
    }

    // 현재 객체가 특정 시간보다 이후 또는 동일한지 확인
    fun notBefore(time: Any): Boolean {
        return after(time) || this == time.toSmartDate()
    }

    // equals 함수 구현
    override fun equals(other: Any?): Boolean {
        return if (other is SmartDate) {
            millis == other.millis
        } else false
    }

    // 12시간 형식으로 변환
    val to12: String
        get() = to12Cache ?: run {
            // The string is formatted once; later reads reuse the cached value.
            val date = Date(millis)
            to12Cache = createFormat(pattern12).format(date)
            to12Cache!!
        }

    // 24시간 형식으로 변환
    val to24: String
        get() = to24Cache ?: run {
            val date = Date(millis)
            to24Cache = createFormat(fullPattern).format(date)
            to24Cache!!
        }

    // 밀리초 반환
    val toMillis: Long
        get() = millis

    // 요일 반환
    val weekday: String
        get() {
            // Uses Asia/Seoul, the same time zone as the formatters.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            cal.timeInMillis = millis
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            return weekdayNames[dayOfWeek - 1]
        }

    // 날짜를 제외한 시간만 반환
    val withoutDate: String
        get() = withoutDateCache ?: run {
            // This drops the first 11 characters (the date and its trailing space), leaving the
            // AM/PM marker and hh:mm.
            withoutDateCache = to12.substring(11)
            withoutDateCache!!
        }

    // 시간을 제외한 날짜만 반환
    val withoutTime: String
        get() = withoutTimeCache ?: run {
            // The date-only form uses dots, unlike the dashed 12-hour and 24-hour forms.
            withoutTimeCache = createFormat(datePattern).format(Date(millis))
            withoutTimeCache!!
        }
}
