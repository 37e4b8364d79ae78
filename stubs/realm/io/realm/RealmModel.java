// Stand-in for Realm (io.realm): realm-android-library is served, but its native store does not
// load on the JVM. This is an in-memory store, shared by every Realm instance of the process,
// holding model objects by class.
package io.realm;

public interface RealmModel {
}
