/*
 * Stand-in for Realm Java's io.realm.BaseRealm: part of the in-memory Realm engine in
 * stubs/io/realm. Carries Realm's names and the short one the generated proxies call (RA).
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    volatile boolean closed;

    /** Every instance opens the one default Realm. */
    public String getPath() {
        return "default.realm";
    }

    public boolean isClosed() {
        return closed;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void RA() {
        checkIfValid();
    }

    public RealmSchema getSchema() {
        return RealmSchema.INSTANCE;
    }

    /** The managed object of an existing row: the model's proxy, or a plain model bound to the row. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getSchema().getTable(clazz);
        if (getSchema().hasProxy(clazz)) {
            return getSchema().mediator.newInstance(clazz, this, table.getUncheckedRow(rowIndex),
                    getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
        }
        return PlainModels.bind(clazz, this, table.getUncheckedRow(rowIndex));
    }

    /** What a proxy's inject hook reads while the proxy is being built. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
