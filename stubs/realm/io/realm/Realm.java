// Stand-in for Realm (io.realm): realm-android-library is served, but its native store does not
// load on the JVM. This is an in-memory store, shared by every Realm instance of the process,
// holding model objects by class. Objects are stored as they are, so a change to a stored object
// is seen by every later query. An async transaction runs at once and its OnSuccess is delivered
// later on the calling thread's looper.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();

    private boolean closed;
    private boolean inTransaction;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            List<E> objects = new ArrayList<>();
            for (RealmModel object : table(clazz)) objects.add(clazz.cast(object));
            return new RealmQuery<>(objects);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            insert(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Could not create " + clazz.getName(), e);
        }
    }

    public void insert(RealmModel object) {
        synchronized (STORE) {
            table(object.getClass()).add(object);
        }
    }

    /** Stores the object unless it is stored already. */
    public void insertOrUpdate(RealmModel object) {
        synchronized (STORE) {
            if (!containsObject(object)) table(object.getClass()).add(object);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            table(clazz).clear();
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** Ends the transaction; the in-memory store keeps what it already changed. */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        Looper looper = Looper.myLooper();
        if (looper == null) {
            onSuccess.onSuccess();
        } else {
            new Handler(looper).post(onSuccess::onSuccess);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    static void remove(RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> rows = table(object.getClass());
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    return;
                }
            }
        }
    }

    static boolean contains(RealmModel object) {
        synchronized (STORE) {
            return containsObject(object);
        }
    }

    private static boolean containsObject(RealmModel object) {
        for (RealmModel row : table(object.getClass())) {
            if (row == object) return true;
        }
        return false;
    }

    private static List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
