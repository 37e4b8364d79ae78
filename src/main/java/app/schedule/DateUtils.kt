/*
 * Tells whether two CounselingTimeDate values fall on the same day, comparing only day, month and
 * year.
 */
package app.schedule

import app.client.CounselingTimeDate

fun CounselingTimeDate.sameDate(compare: CounselingTimeDate): Boolean {
    if (day != compare.day) return false
    if (month != compare.month) return false
    if (year != compare.year) return false
    return true
}
