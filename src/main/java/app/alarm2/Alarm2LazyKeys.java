package app.alarm2;

/**
 * Key under which the component's view-model map and key set hold app.alarm2.AlarmViewModel
 * (the name LazyClassKeyMap looks a class up by).
 */
public final class Alarm2LazyKeys {
  public static String lazyClassKeyName = "app.alarm2.AlarmViewModel";
}
