/*
 * Stand-in for Realm Java's io.realm.internal.ColumnInfo: part of the in-memory Realm engine in
 * stubs/io/realm. Generated subclasses look their column indexes up through addColumnDetails (or
 * its short name a) and override one of the two copy names, so neither is abstract here.
 */
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int capacity) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /** Column index of the named property in the given table schema. */
    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getPropertyIndex(columnName);
        if (index < 0) {
            throw new IllegalStateException("Field '" + columnName + "' not found in '" + objectSchemaInfo.getClassName() + "'");
        }
        return index;
    }

    protected final long a(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(columnName, objectSchemaInfo);
    }

    protected ColumnInfo copy(boolean mutable) {
        return bT(mutable);
    }

    protected ColumnInfo bT(boolean mutable) {
        throw new UnsupportedOperationException("copy");
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        a(src, dst);
    }

    protected void a(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException("copy");
    }
}
