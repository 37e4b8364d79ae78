// Stand-in for Realm (io.realm): realm-android-library is served, but its native store does not
// load on the JVM. This is an in-memory store, shared by every Realm instance of the process,
// holding model objects by class. A model object deletes itself from it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        Realm.remove(this);
    }

    public final boolean isValid() {
        return Realm.contains(this);
    }
}
