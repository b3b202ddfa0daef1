/*
 * Stand-in for Realm Java's io.realm.Realm: the in-memory Realm engine in stubs/io/realm (Realm's
 * native core can't load on a desktop JVM). All instances share one store (io.realm.internal.Table);
 * getDefaultInstance gives each thread one instance, counted, that close() gives back. Write
 * transactions are process-wide and roll back when they throw. Models with a generated proxy run
 * through the app's mediator; the others through PlainModels. Carries Realm's names and the short
 * ones the generated proxies call (av, b, createObject).
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static final Map<Long, Realm> instances = new HashMap<>();

    private int references;
    private Map<String, LinkedHashMap<Long, Object[]>> undo;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        synchronized (instances) {
            Realm realm = instances.get(Thread.currentThread().getId());
            if (realm == null) {
                realm = new Realm();
                instances.put(realm.threadId, realm);
            }
            realm.references++;
            return realm;
        }
    }

    /** Gives back one getDefaultInstance; the last one closes the instance. */
    @Override
    public void close() {
        synchronized (instances) {
            if (closed || --references > 0) {
                return;
            }
            if (isInTransaction()) {
                cancelTransaction();
            }
            closed = true;
            instances.remove(threadId);
        }
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return getSchema().getTable(clazz);
    }

    public Table av(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        undo = Table.beginWrite();
    }

    public void commitTransaction() {
        checkInTransaction();
        undo = null;
        Table.endWrite(null);
    }

    public void cancelTransaction() {
        checkInTransaction();
        Map<String, LinkedHashMap<Long, Object[]>> restore = undo;
        undo = null;
        Table.endWrite(restore);
    }

    public boolean isInTransaction() {
        return undo != null;
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Runs the transaction and commits it; if it throws, nothing it wrote stays. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** The stand-in runs it at once, as executeTransaction does. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    // ---- creating rows ----

    /** A new row (keyed by primaryKeyValue when the model has a primary key) and its managed object. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        long rowKey = table.getPrimaryKeyColumn() == Table.NO_MATCH ? table.createRow() : table.createRowWithPrimaryKey(primaryKeyValue);
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields);
    }

    /** A new row of a model with no primary key, and its managed object. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, null, acceptDefaultValue, excludeFields);
    }

    // ---- copying in and out ----

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return copyOrUpdate(object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> E b(E object) {
        return copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        insert(object, true, new IdentityHashMap<RealmModel, Long>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        Map<RealmModel, Long> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            insert(object, true, cache);
        }
    }

    /** An unmanaged copy of a managed object, with everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return detach(realmObject, 0, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(detach(object, 0, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    <E extends RealmModel> E copyOrUpdate(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (getSchema().hasProxy(getSchema().modelClassOf(object))) {
            return getSchema().mediator.copyOrUpdate(this, object, update, cache);
        }
        return PlainModels.copyOrUpdate(this, object, update, cache);
    }

    /** Writes the object's row through its proxy or PlainModels and returns the row key. */
    long insert(RealmModel object, boolean update, Map<RealmModel, Long> cache) {
        if (getSchema().hasProxy(getSchema().modelClassOf(object))) {
            return update ? getSchema().mediator.insertOrUpdate(this, object, cache) : getSchema().mediator.insert(this, object, cache);
        }
        return update ? PlainModels.insertOrUpdate(this, object, cache) : PlainModels.insert(this, object, cache);
    }

    static <E extends RealmModel> E detach(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (RealmSchema.INSTANCE.hasProxy(RealmSchema.INSTANCE.modelClassOf(object))) {
            return RealmSchema.INSTANCE.mediator.createDetachedCopy(object, currentDepth, maxDepth, cache);
        }
        return PlainModels.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    // ---- queries and deletes ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        checkIfValid();
        Table.clearAll();
    }
}
