// Stand-in for Realm (io.realm): realm-android-library is served, but its native store does not
// load on the JVM. This is an in-memory store, shared by every Realm instance of the process,
// holding model objects by class. Results are the matches at the time of the query.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> matches) {
        super(matches);
    }

    /** Deletes every object of these results from the store; false when there was none. */
    public boolean deleteAllFromRealm() {
        for (E e : this) Realm.remove((RealmModel) e);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
