/*
 * Formats a Date as Korean-locale "yyyy-MM-dd|HH:mm" text.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toCounselingTime(): String {
    return SimpleDateFormat("yyyy-MM-dd|HH:mm", Locale.KOREA).format(this)
}
