/*
 * Stand-in for Realm Java's io.realm.RealmQuery: part of the in-memory Realm engine in
 * stubs/io/realm. Equality conditions on fields, joined with AND. The async finds return results
 * that are already loaded.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        realm.checkIfValid();
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getName() + "'.");
        }
        conditions.add(new Object[]{column, value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    private List<Long> matches() {
        realm.checkIfValid();
        List<Long> keys = table.keys();
        for (Object[] condition : conditions) {
            keys.retainAll(table.findAll((Long) condition[0], condition[1]));
        }
        return keys;
    }

    /** The first match, or null. */
    public E findFirst() {
        List<Long> keys = matches();
        return keys.isEmpty() ? null : realm.get(clazz, keys.get(0), false, Collections.<String>emptyList());
    }

    /** The first match; with no match, an object that is loaded but not valid. */
    public E findFirstAsync() {
        List<Long> keys = matches();
        return realm.get(clazz, keys.isEmpty() ? Table.NO_MATCH : keys.get(0), false, Collections.<String>emptyList());
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }
}
