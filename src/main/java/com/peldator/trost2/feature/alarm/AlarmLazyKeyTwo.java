/*
 * Holds the same AlarmViewModel class name string as AlarmLazyKeyOne.
 */
package com.peldator.trost2.feature.alarm;

public final class AlarmLazyKeyTwo {
  public static String lazyClassKeyName = "com.peldator.trost2.feature.alarm.AlarmViewModel";
}
