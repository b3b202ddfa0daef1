package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.GrowingValue;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of GrowingValue (table "UserInfo_Growing") that UserInfoRealmProxy calls. GrowingValue has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class GrowingValueRealmProxy {

    static GrowingValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(GrowingValue.class, realm, json, update);
    }

    static GrowingValue createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(GrowingValue.class, realm, reader);
    }

    static GrowingValue copyOrUpdate(Realm realm, GrowingValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, GrowingValue object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, GrowingValue object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static GrowingValue createDetachedCopy(GrowingValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
