/*
 * Holds AlarmViewModel's fully qualified class name as a string key.
 */
package com.peldator.trost2.feature.alarm;

public final class AlarmLazyKeyOne {
  public static String lazyClassKeyName = "com.peldator.trost2.feature.alarm.AlarmViewModel";
}
