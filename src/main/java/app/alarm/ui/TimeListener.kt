/*
 * Callback that receives the selected weekdays and time as strings.
 */
package app.alarm.ui

interface TimeListener {
    fun setTime(dayweek: String, time: String)
}
