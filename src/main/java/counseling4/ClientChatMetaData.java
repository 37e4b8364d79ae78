/*
 * Holds one chat's metadata as a Realm model object, filled either by the static factory from or
 * by the JSON constructor, each pulling values out of a Gson JsonObject. Every value goes in and
 * out through the realmGet$/realmSet$ methods, which here only read and write the private fields,
 * so a Realm proxy subclass can override that access.
 */
package counseling4;

import com.google.gson.JsonObject;

import io.realm.ClientChatMetaDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Chat metadata read from a JSON object with the keys "status", "userType", "length",
 * "result_title" (an object, stored as its JSON text), "counselingAgree" and "finishedPreReport".
 */
public class ClientChatMetaData extends RealmObject implements ClientChatMetaDataRealmProxyInterface {
    /**
     * Prints five of the six fields through the accessors; userType is left out.
     */
    @Override
    public String toString() {
        return "ClientChatMetaData{" +
                "finishedPreReport='" + realmGet$finishedPreReport() + '\'' +
                ", status='" + realmGet$status() + '\'' +
                ", length=" + realmGet$length() +
                ", result_title='" + realmGet$result_title() + '\'' +
                ", counselingAgree='" + realmGet$counselingAgree() + '\'' +
                '}';
    }

    private String finishedPreReport;
    private String status;
    private String userType;
    private int length;
    private String result_title; // JSON text of the "result_title" object
    private String counselingAgree;

    /**
     * On a Realm proxy the object context is injected first; length is then set to 0 through
     * realmSet$, so a proxy's override of the setter receives the write.
     */
    public ClientChatMetaData() { // for realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$length(0);
    }

    /**
     * Leaves finishedPreReport null because it never reads that key. Gson's get returns null for
     * an absent key, so a missing key ends in a NullPointerException, and a value of the wrong
     * kind, such as an array for status, makes the getAs call throw.
     */
    static public ClientChatMetaData from(JsonObject data) {
        final ClientChatMetaData model = new ClientChatMetaData();
        model.realmSet$status(data.get("status").getAsString());
        model.realmSet$userType(data.get("userType").getAsString());
        model.realmSet$length(data.get("length").getAsInt());
        // The nested object is turned back into compact JSON text, so {"a": 1} is stored as the
        // string {"a":1}; a value that is not an object throws.
        model.realmSet$result_title(data.get("result_title").getAsJsonObject().toString());
        model.realmSet$counselingAgree(data.get("counselingAgree").getAsString());
        return model;
    }

    /**
     * Reads the same keys as from plus finishedPreReport; any absent or mistyped key throws out of
     * the constructor.
     */
    public ClientChatMetaData(JsonObject data) { // for json
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$length(0);
        realmSet$finishedPreReport(data.get("finishedPreReport").getAsString());
        realmSet$status(data.get("status").getAsString());
        realmSet$userType(data.get("userType").getAsString());
        realmSet$length(data.get("length").getAsInt());
        realmSet$result_title(data.get("result_title").getAsJsonObject().toString());
        realmSet$counselingAgree(data.get("counselingAgree").getAsString());
    }

    public String getCounselingAgree() {
        return realmGet$counselingAgree();
    }

    public String getFinishedPreReport() {
        return realmGet$finishedPreReport();
    }

    public int getLength() {
        return realmGet$length();
    }

    public String getResult_title() {
        return realmGet$result_title();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getUserType() {
        return realmGet$userType();
    }

    /**
     * Only these three fields have public setters; status, length and result_title change only
     * through the constructors, from, or realmSet$.
     */
    public void setCounselingAgree(String counselingAgree) {
        realmSet$counselingAgree(counselingAgree);
    }

    public void setFinishedPreReport(String finishedPreReport) {
        realmSet$finishedPreReport(finishedPreReport);
    }

    public void setUserType(String userType) {
        realmSet$userType(userType);
    }

    @Override
    public String realmGet$counselingAgree() {
        return counselingAgree;
    }

    @Override
    public String realmGet$finishedPreReport() {
        return finishedPreReport;
    }

    @Override
    public int realmGet$length() {
        return length;
    }

    @Override
    public String realmGet$result_title() {
        return result_title;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$userType() {
        return userType;
    }

    @Override
    public void realmSet$counselingAgree(String counselingAgree) {
        this.counselingAgree = counselingAgree;
    }

    @Override
    public void realmSet$finishedPreReport(String finishedPreReport) {
        this.finishedPreReport = finishedPreReport;
    }

    @Override
    public void realmSet$length(int length) {
        this.length = length;
    }

    @Override
    public void realmSet$result_title(String result_title) {
        this.result_title = result_title;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$userType(String userType) {
        this.userType = userType;
    }
}
