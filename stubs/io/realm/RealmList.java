/*
 * Stand-in for Realm Java's io.realm.RealmList: part of the in-memory Realm engine in
 * stubs/io/realm. Unmanaged, a plain list; managed, a view of one row's list cell (link keys of a
 * model list, or the values of a value list) through OsList.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        unmanagedList = new ArrayList<>();
        clazz = null;
        osList = null;
        realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    private boolean holdsModels() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        Object element = osList.get(location);
        if (!holdsModels()) {
            return (E) element;
        }
        return (E) realm.get((Class<? extends RealmModel>) clazz, (Long) element, false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /** The row key of a model for a managed list: an unmanaged one is copied into the Realm first. */
    private Object element(E object) {
        if (!holdsModels()) {
            return object;
        }
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) object;
        if (!RealmObject.isManaged(model)) {
            model = ((Realm) realm).copyToRealm(model);
        }
        return RealmObject.proxyStateOf(model).getRow$realm().getIndex();
    }

    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanagedList.add(location, object);
            return;
        }
        realm.checkIfValid();
        osList.insert(location, element(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        if (!isManaged()) {
            return unmanagedList.set(location, object);
        }
        E old = get(location);
        osList.setValue(location, element(object));
        return old;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            return unmanagedList.remove(location);
        }
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
            return;
        }
        realm.checkIfValid();
        osList.removeAll();
        modCount++;
    }

    /** Deletes every object in this managed list from the Realm (which also empties the list). */
    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        int size = size();
        while (osList.size() > 0) {
            if (holdsModels()) {
                realm.getSchema().getTable((Class<? extends RealmModel>) clazz).deleteRow((Long) osList.get(0));
            } else {
                osList.remove(0);
            }
        }
        return size > 0;
    }
}
