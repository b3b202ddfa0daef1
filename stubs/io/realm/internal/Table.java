/*
 * Stand-in for Realm Java's io.realm.internal.Table: the storage of the in-memory Realm engine in
 * stubs/io/realm (Realm's native core can't load on a desktop JVM). One store per process, shared by
 * every Realm instance: tables by name, rows keyed by stable long keys that are never reused (unique
 * across tables), cells holding String and Long values, link keys, and
 * lists of link keys or values. Writes need the write transaction (Realm.beginTransaction); a
 * transaction that is cancelled restores the snapshot taken at its start. Carries Realm's names and
 * the short ones the generated proxies call (bL, a/b/c).
 */
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Table {
    public static final long NO_MATCH = -1;

    private static final Object STORE = new Object();
    private static final Map<String, Table> tables = new LinkedHashMap<>();
    private static final Map<Long, Table> byPointer = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static long nextKey;

    private final String name;
    private final long nativePtr;
    private final OsObjectSchemaInfo schema;
    private final long primaryKeyColumn;
    private LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();

    private Table(OsObjectSchemaInfo schema, long nativePtr) {
        this.name = schema.getClassName();
        this.schema = schema;
        this.nativePtr = nativePtr;
        long pk = NO_MATCH;
        for (int i = 0; i < schema.getProperties().size(); i++) {
            if (schema.getProperties().get(i).isPrimaryKey) {
                pk = i;
            }
        }
        this.primaryKeyColumn = pk;
    }

    /** The table of the given schema, created empty on first use. */
    public static Table of(OsObjectSchemaInfo schema) {
        synchronized (STORE) {
            Table table = tables.get(schema.getClassName());
            if (table == null) {
                table = new Table(schema, byPointer.size() + 1);
                tables.put(table.name, table);
                byPointer.put(table.nativePtr, table);
            }
            return table;
        }
    }

    // ---- write transaction and snapshot ----

    /** Starts the process-wide write transaction; returns the snapshot that undoes it. */
    public static Map<String, LinkedHashMap<Long, Object[]>> beginWrite() {
        writeLock.lock();
        synchronized (STORE) {
            Map<String, LinkedHashMap<Long, Object[]>> snapshot = new HashMap<>();
            for (Table table : tables.values()) {
                snapshot.put(table.name, copyRows(table.rows));
            }
            return snapshot;
        }
    }

    /** Ends the write transaction; a non-null snapshot puts every table back as it was. */
    public static void endWrite(Map<String, LinkedHashMap<Long, Object[]>> restore) {
        try {
            if (restore != null) {
                synchronized (STORE) {
                    for (Table table : tables.values()) {
                        LinkedHashMap<Long, Object[]> rows = restore.get(table.name);
                        table.rows = rows != null ? rows : new LinkedHashMap<Long, Object[]>();
                    }
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    private static LinkedHashMap<Long, Object[]> copyRows(LinkedHashMap<Long, Object[]> rows) {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] cells = row.getValue().clone();
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] instanceof List) {
                    cells[i] = new ArrayList<>((List<?>) cells[i]);
                }
            }
            copy.put(row.getKey(), cells);
        }
        return copy;
    }

    static void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- schema ----

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    /** Column index of the named field, or -1. */
    public long getColumnIndex(String columnName) {
        return schema.getPropertyIndex(columnName);
    }

    private RealmFieldType typeOf(long column) {
        return schema.getProperties().get((int) column).type;
    }

    // ---- rows ----

    public long createRow() {
        checkWrite();
        synchronized (STORE) {
            long key = nextKey++;
            Object[] cells = new Object[schema.getProperties().size()];
            for (int i = 0; i < cells.length; i++) {
                OsObjectSchemaInfo.Property property = schema.getProperties().get(i);
                switch (property.type) {
                    case LIST:
                    case STRING_LIST:
                        cells[i] = new ArrayList<>();
                        break;
                    case INTEGER:
                        cells[i] = property.isRequired ? 0L : null;
                        break;
                    default:
                        break;
                }
            }
            rows.put(key, cells);
            return key;
        }
    }

    /** A new row keyed by the given primary key value; a key that is taken already throws. */
    public long createRowWithPrimaryKey(Object primaryKeyValue) {
        Object value = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        if (value == null && schema.getProperties().get((int) primaryKeyColumn).isRequired) {
            throw new IllegalArgumentException("Trying to set non-nullable primary key field to null.");
        }
        synchronized (STORE) {
            if (findFirst(primaryKeyColumn, value) != NO_MATCH) {
                throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            long key = createRow();
            rows.get(key)[(int) primaryKeyColumn] = value;
            return key;
        }
    }

    public boolean isValid(long rowKey) {
        synchronized (STORE) {
            return rows.containsKey(rowKey);
        }
    }

    /** Keys of all rows, in insertion order. */
    public List<Long> keys() {
        synchronized (STORE) {
            return new ArrayList<>(rows.keySet());
        }
    }

    /** Keys of the rows whose column equals the value (numbers compared as long). */
    public List<Long> findAll(long column, Object value) {
        Object wanted = value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte
                ? (Object) ((Number) value).longValue() : value;
        List<Long> found = new ArrayList<>();
        synchronized (STORE) {
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                if (Objects.equals(row.getValue()[(int) column], wanted)) {
                    found.add(row.getKey());
                }
            }
        }
        return found;
    }

    public long findFirst(long column, Object value) {
        List<Long> found = findAll(column, value);
        return found.isEmpty() ? NO_MATCH : found.get(0);
    }

    public Object get(long column, long rowKey) {
        synchronized (STORE) {
            return cells(rowKey)[(int) column];
        }
    }

    public void set(long column, long rowKey, Object value) {
        checkWrite();
        synchronized (STORE) {
            if (value == null && schema.getProperties().get((int) column).isRequired && typeOf(column) != RealmFieldType.OBJECT) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + schema.getProperties().get((int) column).name + "' to null.");
            }
            cells(rowKey)[(int) column] = value;
        }
    }

    /** The list cell of a LIST or value-list column; changes to it need the write transaction. */
    @SuppressWarnings("unchecked")
    List<Object> list(long column, long rowKey) {
        synchronized (STORE) {
            return (List<Object>) cells(rowKey)[(int) column];
        }
    }

    private Object[] cells(long rowKey) {
        Object[] cells = rows.get(rowKey);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return cells;
    }

    /** Deletes the row and clears every link and list entry, in any table, that points at it. */
    public void deleteRow(long rowKey) {
        checkWrite();
        synchronized (STORE) {
            if (rows.remove(rowKey) == null) {
                return;
            }
            Long key = rowKey;
            for (Table table : tables.values()) {
                List<OsObjectSchemaInfo.Property> properties = table.schema.getProperties();
                for (Object[] cells : table.rows.values()) {
                    for (int i = 0; i < properties.size(); i++) {
                        if (properties.get(i).type == RealmFieldType.OBJECT && key.equals(cells[i])) {
                            cells[i] = null;
                        } else if (properties.get(i).type == RealmFieldType.LIST) {
                            ((List<?>) cells[i]).removeIf(key::equals);
                        }
                    }
                }
            }
        }
    }

    /** Deletes every row, with the same link clean-up as deleteRow. */
    public void clear() {
        for (long key : keys()) {
            deleteRow(key);
        }
    }

    /** Deletes every row of every table. */
    public static void clearAll() {
        checkWrite();
        synchronized (STORE) {
            for (Table table : tables.values()) {
                table.rows.clear();
            }
        }
    }

    // ---- Realm's names and the short ones ----

    public UncheckedRow getUncheckedRow(long rowKey) {
        return new UncheckedRow(this, rowKey);
    }

    public UncheckedRow bL(long rowKey) {
        return getUncheckedRow(rowKey);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public void setLink(long columnIndex, long rowKey, long value, boolean isDefault) {
        set(columnIndex, rowKey, value);
    }

    public void c(long columnIndex, long rowKey, long value, boolean isDefault) {
        setLink(columnIndex, rowKey, value, isDefault);
    }

    /** Sets a cell to null. */
    public void c(long columnIndex, long rowKey, boolean isDefault) {
        set(columnIndex, rowKey, null);
    }

    /** Sets a String cell. */
    public void a(long columnIndex, long rowKey, String value, boolean isDefault) {
        set(columnIndex, rowKey, value);
    }

    /** Sets an integer cell. */
    public void b(long columnIndex, long rowKey, long value, boolean isDefault) {
        set(columnIndex, rowKey, value);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Primary key value already exists: " + value + " .");
    }

    private static Table table(long nativePtr) {
        synchronized (STORE) {
            return byPointer.get(nativePtr);
        }
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return table(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return table(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return table(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowKey, String value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowKey, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowKey, long value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowKey, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowKey, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowKey, null);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowKey, long value, boolean isDefault) {
        table(nativeTablePtr).set(columnIndex, rowKey, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowKey) {
        table(nativeTablePtr).set(columnIndex, rowKey, null);
    }
}
