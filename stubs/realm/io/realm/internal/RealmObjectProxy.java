// Stand-in for Realm (io.realm): the interface of the proxy classes that Realm generates for
// managed objects. No such proxy exists here, so models are never instances of it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
