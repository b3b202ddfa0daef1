/*
 * Stand-in for Realm Java's io.realm.internal.OsList: part of the in-memory Realm engine in
 * stubs/io/realm. The list cell of one row's LIST (link keys) or value-list column; carries
 * Realm's names and the third set (add, set) the proxies call.
 */
package io.realm.internal;

import java.util.List;

public class OsList {
    private final Row row;
    private final long columnIndex;

    public OsList(Row row, long columnIndex) {
        this.row = row;
        this.columnIndex = columnIndex;
    }

    private List<Object> cell() {
        return row.getTable().list(columnIndex, row.getIndex());
    }

    private List<Object> cellForWrite() {
        Table.checkWrite();
        return cell();
    }

    public long size() {
        return cell().size();
    }

    /** The element at i: a row key for link lists, the value for value lists. */
    public Object get(long i) {
        return cell().get((int) i);
    }

    public void insert(long i, Object element) {
        cellForWrite().add((int) i, element);
    }

    public void remove(long i) {
        cellForWrite().remove((int) i);
    }

    public void removeAll() {
        cellForWrite().clear();
    }

    public void addRow(long rowKey) {
        cellForWrite().add(rowKey);
    }

    public void setRow(long i, long rowKey) {
        cellForWrite().set((int) i, rowKey);
    }

    public void addNull() {
        cellForWrite().add(null);
    }

    public void addString(String value) {
        cellForWrite().add(value);
    }

    /** Replaces the element at i with a row key or a value. */
    public void setValue(long i, Object element) {
        cellForWrite().set((int) i, element);
    }

    public void add(long rowKey) {
        addRow(rowKey);
    }

    public void set(long i, long rowKey) {
        setRow(i, rowKey);
    }
}
