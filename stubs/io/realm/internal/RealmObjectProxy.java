/*
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: part of the in-memory Realm engine
 * in stubs/io/realm. The generated proxies name the inject hook in two ways (Realm's and
 * injectContext) and the proxy-state getter in two (Realm's and getProxyState); each proxy
 * implements one of each and RealmObject answers the others.
 */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    void realm$injectObjectContext();

    void injectContext();

    ProxyState<?> realmGet$proxyState();

    ProxyState<?> getProxyState();

    /** A detached copy made at some depth, in createDetachedCopy's cache. */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
