/*
 * Holds one alarm entry for display, deriving defaults from earlier constructor arguments: a
 * detail flag from a non-blank subtitle, a badge flag from the unread state, and a date string
 * reformatted from createdAt.
 */
package alarm.ui.model

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
data class AlarmItemUiModel(
    var id: Int,
    var icon: String,
    val title: String,
    val subTitle: String?,
    val comment: String,
    val appActionUrl: String,
    val webActionUrl: String,
    val is_read: Boolean,
    val createdAt: String,
    val hasDetail: Boolean = !subTitle.isNullOrBlank(),
    var setBadge: Boolean = !is_read,
    val date: String = run {
        /**
         * Parsing throws ParseException if createdAt lacks the year-month-day hour:minute:second
         * layout; a time of 14:07 on month 3 day 5 becomes "14:07, 3월 5일".
         */
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = inputFormatter.parse(createdAt)

        val outputFormatter = SimpleDateFormat("HH:mm, M월 d일")
        outputFormatter.format(date)
    },
) {
    override fun toString(): String {
        return "SyveVoAlarmItemUiModel(id=$id, icon=$icon, title=$title, subTitle=$subTitle, comment=$comment, appActionUrl=$appActionUrl, webActionUrl=$webActionUrl, is_read=$is_read, createdAt=$createdAt, hasDetail=$hasDetail, setBadge=$setBadge, date=$date)"
    }
}
