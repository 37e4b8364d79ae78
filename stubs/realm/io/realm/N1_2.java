// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for alarm.dialog.MissionTimer under the shortened name N1_2; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface N1_2 {
    int realmGet$alarmId();
    String realmGet$dayOfWeek();
    int realmGet$hour();
    boolean realmGet$isRoutine();
    int realmGet$min();
    int realmGet$missionId();
    String realmGet$title();
    void realmSet$alarmId(int alarmId);
    void realmSet$dayOfWeek(String dayOfWeek);
    void realmSet$hour(int hour);
    void realmSet$isRoutine(boolean isRoutine);
    void realmSet$min(int min);
    void realmSet$missionId(int missionId);
    void realmSet$title(String title);
}
