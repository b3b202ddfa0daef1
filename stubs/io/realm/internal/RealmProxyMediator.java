/*
 * Stand-in for Realm Java's io.realm.internal.RealmProxyMediator: part of the in-memory Realm engine
 * in stubs/io/realm. The app's generated mediator (io.realm.DefaultRealmModuleMediator) extends it
 * and joins each model class that has a generated proxy to that proxy's static methods; models with
 * no proxy are stored by io.realm.PlainModels.
 */
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** The proxy of the given row; the context is set for the proxy's inject hook while it is built. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache);

    /** Writes the object's row (a taken primary key throws) and returns its row key. */
    public abstract long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    /** Writes the object's row, updating the row with the same primary key, and returns its row key. */
    public abstract long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);
}
