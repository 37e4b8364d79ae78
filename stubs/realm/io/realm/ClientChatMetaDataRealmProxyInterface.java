// Stand-in for Realm (io.realm): the proxy interface that Realm's annotation processor
// generates for counseling4.ClientChatMetaData; that processor is not run
// here. One accessor pair per stored field.
package io.realm;

public interface ClientChatMetaDataRealmProxyInterface {
    String realmGet$counselingAgree();
    String realmGet$finishedPreReport();
    int realmGet$length();
    String realmGet$result_title();
    String realmGet$status();
    String realmGet$userType();
    void realmSet$counselingAgree(String counselingAgree);
    void realmSet$finishedPreReport(String finishedPreReport);
    void realmSet$length(int length);
    void realmSet$result_title(String result_title);
    void realmSet$status(String status);
    void realmSet$userType(String userType);
}
