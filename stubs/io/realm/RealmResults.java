/*
 * Stand-in for Realm Java's io.realm.RealmResults: part of the in-memory Realm engine in
 * stubs/io/realm. The rows a query found; rows deleted since drop out, and iteration runs over a
 * snapshot, so deleting while iterating is safe. Like Realm's, it can't be changed as a list.
 */
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Long> keys;

    RealmResults(Realm realm, Class<E> clazz, List<Long> keys) {
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
    }

    private List<Long> liveKeys() {
        realm.checkIfValid();
        keys.removeIf(key -> !realm.getTable(clazz).isValid(key));
        return keys;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, liveKeys().get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return liveKeys().size();
    }

    @Override
    public Iterator<E> iterator() {
        List<E> snapshot = new ArrayList<>();
        for (Long key : new ArrayList<>(liveKeys())) {
            snapshot.add(realm.get(clazz, key, false, Collections.<String>emptyList()));
        }
        return snapshot.iterator();
    }

    public E last() {
        List<Long> live = liveKeys();
        if (live.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(live.size() - 1);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    /** Deletes every object in the results from the Realm. */
    public boolean deleteAllFromRealm() {
        List<Long> live = new ArrayList<>(liveKeys());
        for (Long key : live) {
            realm.getTable(clazz).deleteRow(key);
        }
        keys.clear();
        return !live.isEmpty();
    }

    /** Emits these results once (raw, as the callers' chains need). */
    @SuppressWarnings("rawtypes")
    public Flowable asFlowable() {
        return Flowable.just(this);
    }
}
