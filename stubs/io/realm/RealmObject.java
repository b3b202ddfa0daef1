/*
 * Stand-in for Realm Java's io.realm.RealmObject: part of the in-memory Realm engine in
 * stubs/io/realm. The constructor calls the inject hook under both names (a generated proxy
 * overrides one of them, as Realm's bytecode transformer would make the model call it). A model
 * with no generated proxy keeps its own ProxyState here; so every model is a RealmObjectProxy, and
 * the proxies can link any of them by row.
 */
package io.realm;

import io.reactivex.Flowable;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel, RealmObjectProxy {
    private final transient ProxyState<RealmObject> plainState = new ProxyState<>(this);

    public RealmObject() {
        realm$injectObjectContext();
        injectContext();
    }

    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public void injectContext() {
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return plainState;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return plainState;
    }

    /** The object's state under whichever name its proxy overrides. */
    static ProxyState<?> proxyStateOf(RealmModel model) {
        RealmObject object = (RealmObject) model;
        ProxyState<?> state = object.realmGet$proxyState();
        if (state == object.plainState) {
            state = object.getProxyState();
        }
        return state;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && proxyStateOf(object).getRealm$realm() != null;
    }

    /** Unmanaged objects are always valid; managed ones while their Realm is open and their row exists. */
    public static boolean isValid(RealmModel object) {
        if (!isManaged(object)) {
            return true;
        }
        ProxyState<?> state = proxyStateOf(object);
        Row row = state.getRow$realm();
        return !state.getRealm$realm().isClosed() && row != null && row.isValid();
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    /** Finds and copies run at once here, so every object is loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        ProxyState<?> state = proxyStateOf(this);
        if (state.getRealm$realm() == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        state.getRealm$realm().checkIfValid();
        if (!state.getRow$realm().isValid()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        state.getRow$realm().getTable().deleteRow(state.getRow$realm().getIndex());
    }

    /** Emits this object once (raw, as the callers' chains need). */
    @SuppressWarnings("rawtypes")
    public final Flowable asFlowable() {
        return Flowable.just(this);
    }
}
