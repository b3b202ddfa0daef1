package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserGuardian;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserGuardian (table "UserInfo_Guardian") that du calls. UserGuardian has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class ea {

    static UserGuardian Y(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserGuardian.class, realm, json, update);
    }

    static UserGuardian Y(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserGuardian.class, realm, reader);
    }

    /** copyOrUpdate */
    static UserGuardian a(Realm realm, UserGuardian object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, UserGuardian object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, UserGuardian object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static UserGuardian a(UserGuardian realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
