/*
 * Stand-in for Realm Java's io.realm.internal.UncheckedRow: part of the in-memory Realm engine in
 * stubs/io/realm. A table and a row key; a key with no row is an invalid row.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class UncheckedRow implements Row {
    private final Table table;
    private final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return key;
    }

    @Override
    public boolean isValid() {
        return table.isValid(key);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, key);
    }

    @Override
    public long getLong(long columnIndex) {
        Object value = table.get(columnIndex, key);
        return value == null ? 0 : (Long) value;
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        return table.get(columnIndex, key) == null;
    }

    @Override
    public long getLink(long columnIndex) {
        return (Long) table.get(columnIndex, key);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.set(columnIndex, key, value);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.set(columnIndex, key, null);
    }

    @Override
    public OsList getModelList(long columnIndex) {
        return new OsList(this, columnIndex);
    }

    @Override
    public OsList getLinkList(long columnIndex) {
        return getModelList(columnIndex);
    }

    /**
     * fieldType is ignored here, and any list column gives the same OsList over the row's cell.
     * Realm uses the type to pick which kind of value list it builds.
     */
    @Override
    public OsList getValueList(long columnIndex, RealmFieldType fieldType) {
        return getModelList(columnIndex);
    }

    @Override
    public Table So() {
        return table;
    }

    @Override
    public String bH(long columnIndex) {
        return getString(columnIndex);
    }

    @Override
    public long bC(long columnIndex) {
        return getLong(columnIndex);
    }

    @Override
    public void c(long columnIndex, String value) {
        table.set(columnIndex, key, value);
    }

    @Override
    public void v(long columnIndex, long value) {
        table.set(columnIndex, key, value);
    }

    @Override
    public void by(long columnIndex) {
        table.set(columnIndex, key, null);
    }

    @Override
    public OsList bz(long columnIndex) {
        return getModelList(columnIndex);
    }

    @Override
    public boolean bw(long columnIndex) {
        return isNullLink(columnIndex);
    }

    @Override
    public void bK(long columnIndex) {
        nullifyLink(columnIndex);
    }

    @Override
    public void w(long columnIndex, long value) {
        setLink(columnIndex, value);
    }
}
