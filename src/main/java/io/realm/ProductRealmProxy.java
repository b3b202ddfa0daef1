package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.Product2;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of Product2 (table "InitConfig_Product") that InitConfigRealmProxy and
 * QuickListResultRealmProxy call. Product2 has no generated proxy class of its own, so these hand
 * the work on to the engine, which stores it from its fields.
 */
class ProductRealmProxy {

    static Product2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(Product2.class, realm, json, update);
    }

    static Product2 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(Product2.class, realm, reader);
    }

    static Product2 copyOrUpdate(Realm realm, Product2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static Product2 createDetachedCopy(Product2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
