/*
 * Carries one media counseling session's partner, user, room, payment and timing data as a
 * Serializable value, and turns its start and finish timestamps into display times. Both getters
 * go through formatDate, which parses and formats with two SimpleDateFormat instances held in the
 * companion object and shared by every instance.
 */
package media.counseling

import app.counseling3.CounselingDetail
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class MediaCounselingModel(val partnerName: String?,
                                val partnerProfileImage: String?,
                                val userName: String?,
                                val userProfileImage: String?,
                                val roomId: String?,
                                val paymentType: String?,
                                val reservationType: String?,
                                val counselingCount: String?,
                                val paymentTypeItem: String?,
                                val startedAt: String?,
                                val finishedAt: String?,
                                val isCounselingStarted: Boolean,
                                val counselingInfo: CounselingDetail,
                                val isFace: Boolean,
                                val channelToken: String) : Serializable {

    companion object {
        /**
         * Parses the stored timestamps; its locale is read once, when the companion object is
         * first initialized.
         */
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        private val timeFormat = SimpleDateFormat("a hh:mm", Locale.getDefault())

        /**
         * Reformats a "yyyy-MM-dd HH:mm" timestamp as a time of day; returns an empty string when it cannot be parsed.
         */
        fun formatDate(dateStr: String?): String {
            return try {
                // A null or unparseable value throws here and falls to the catch, so callers get
                // an empty string; a time of 14:30 comes out as 02:30 after the locale's afternoon
                // marker.
                timeFormat.format(dateTimeFormat.parse(dateStr))
            } catch (e: Throwable) {
                ""
            }
        }
    }

    fun getStartedAtFormatted(): String {
        return formatDate(startedAt)
    }

    fun getFinishedAtFormatted(): String {
        return formatDate(finishedAt)
    }
}
