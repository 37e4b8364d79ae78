// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for counseling4.HistoryRecord; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface HistoryRecordRealmProxyInterface {
    int realmGet$count();
    String realmGet$date();
    int realmGet$no();
    String realmGet$type();
    void realmSet$count(int count);
    void realmSet$date(String date);
    void realmSet$no(int no);
    void realmSet$type(String type);
}
