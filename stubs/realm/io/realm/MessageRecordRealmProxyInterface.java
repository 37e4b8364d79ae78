// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for counseling4.MessageRecord; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface MessageRecordRealmProxyInterface {
    String realmGet$message();
    String realmGet$time();
    void realmSet$message(String message);
    void realmSet$time(String time);
}
