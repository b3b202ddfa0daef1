package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of DynamicModel (table "DynamicModel"), under Realm's names (called by
 * DynamicResultRealmProxy) and the short ones (called by DynamicInfoRealmProxy). DynamicModel has no
 * generated proxy class of its own, so these hand the work on to the engine, which stores it from
 * its fields.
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

    static DynamicModel l(Realm realm, JSONObject json, boolean update) throws JSONException {
        return createOrUpdateUsingJsonObject(realm, json, update);
    }

    static DynamicModel l(Realm realm, JsonReader reader) throws IOException {
        return createUsingJsonStream(realm, reader);
    }

    /** copyOrUpdate */
    static DynamicModel a(Realm realm, DynamicModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, DynamicModel object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, DynamicModel object, Map<RealmModel, Long> cache) {
        return insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static DynamicModel a(DynamicModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
