/*
 * Holds three layout ids that DataBinderMapperImpl uses as lookup keys.
 */
package com.peldator.trost2.feature.alarm;

public final class AlarmLayoutIds {
  public static int syvevo_alarm_activity = 2131493431;

  public static int syvevo_alarm_empty_content = 2131493432;

  public static int syvevo_alarm_item = 2131493433;
}
