package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of DynamicModel (table "DynamicModel") that DynamicInfoRealmProxy and
 * DynamicResultRealmProxy call. DynamicModel has no generated proxy class of its own, so these hand
 * the work on to the engine, which stores it from its fields.
 */
class DynamicModelRealmProxy {

    static DynamicModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(DynamicModel.class, realm, json, update);
    }

    static DynamicModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(DynamicModel.class, realm, reader);
    }

    static DynamicModel copyOrUpdate(Realm realm, DynamicModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, DynamicModel object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, DynamicModel object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static DynamicModel createDetachedCopy(DynamicModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
