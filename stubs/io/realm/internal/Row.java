/*
 * Stand-in for Realm Java's io.realm.internal.Row: part of the in-memory Realm engine in
 * stubs/io/realm. Realm's names and the short ones the generated proxies call.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    Table getTable();

    long getIndex();

    boolean isValid();

    String getString(long columnIndex);

    long getLong(long columnIndex);

    boolean isNullLink(long columnIndex);

    long getLink(long columnIndex);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    OsList getModelList(long columnIndex);

    OsList getLinkList(long columnIndex);

    OsList getValueList(long columnIndex, RealmFieldType fieldType);

    Table So();

    String bH(long columnIndex);

    long bC(long columnIndex);

    void c(long columnIndex, String value);

    void v(long columnIndex, long value);

    void by(long columnIndex);

    OsList bz(long columnIndex);

    boolean bw(long columnIndex);

    void bK(long columnIndex);

    void w(long columnIndex, long value);
}
