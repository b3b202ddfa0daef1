/*
 * Stand-in for Realm Java's io.realm.RealmSchema: part of the in-memory Realm engine in
 * stubs/io/realm. One schema for the process: the tables and column infos of the models that have a
 * generated proxy (from the app's mediator), and the tables of the plain models (from their fields).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmSchema {
    static final RealmSchema INSTANCE = new RealmSchema();

    final RealmProxyMediator mediator;
    private final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> proxiedSchemas;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<?>, ColumnInfo> columnInfos = new ConcurrentHashMap<>();
    private final Map<Class<?>, Table> tables = new ConcurrentHashMap<>();

    private RealmSchema() {
        try {
            mediator = (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No Realm mediator", e);
        }
        proxiedSchemas = mediator.getExpectedObjectSchemaInfoMap();
        schemaInfo = new OsSchemaInfo(proxiedSchemas.values());
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.computeIfAbsent(clazz, c -> mediator.createColumnInfo(clazz, schemaInfo));
    }

    boolean hasProxy(Class<?> clazz) {
        return proxiedSchemas.containsKey(clazz);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, c -> Table.of(hasProxy(clazz) ? proxiedSchemas.get(clazz) : PlainModels.schemaOf(clazz)));
    }

    /** The model class of a model or of its generated proxy. */
    @SuppressWarnings("unchecked")
    Class<? extends RealmModel> modelClassOf(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (hasProxy(clazz.getSuperclass()) ? clazz.getSuperclass() : clazz);
    }
}
