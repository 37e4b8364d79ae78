/*
 * Models alarm state as either no alarms or a list of alarm strings.
 */
package alarm.dialog

sealed class AlarmState {
  class NoAlarms : AlarmState()
  class Alarms(val alarms: List<String>) : AlarmState()
}
