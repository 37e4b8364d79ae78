/*
 * Keeps one history entry as a Realm model object: two int fields, no and count, and two String
 * fields, type and date, each with a realmGet$/realmSet$ pair that returns or assigns the field
 * unchanged.
 */
package counseling4;

import io.realm.HistoryRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HistoryRecord extends RealmObject implements HistoryRecordRealmProxyInterface {
    public int no;
    public int count;
    public String type;
    public String date;

    /**
     * Only injects the Realm context for proxies; on a new plain object no and count start at 0
     * and type and date at null.
     */
    public HistoryRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$no() {
        return no;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$no(int no) {
        this.no = no;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
