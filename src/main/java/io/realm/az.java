package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.Product2;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of Product2 under the short names that ck calls; they hand on to
 * ProductRealmProxy, the proxy of Product2.
 */
class az {

    static Product2 y(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
    }

    static Product2 y(Realm realm, JsonReader reader) throws IOException {
        return ProductRealmProxy.createUsingJsonStream(realm, reader);
    }

    /** copyOrUpdate */
    static Product2 a(Realm realm, Product2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return ProductRealmProxy.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
        return ProductRealmProxy.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
        return ProductRealmProxy.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static Product2 a(Product2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProductRealmProxy.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
