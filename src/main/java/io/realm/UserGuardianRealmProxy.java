package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserGuardian;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserGuardian (table "UserInfo_Guardian") that UserInfoRealmProxy calls. UserGuardian has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserGuardianRealmProxy {

    static UserGuardian createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserGuardian.class, realm, json, update);
    }

    static UserGuardian createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserGuardian.class, realm, reader);
    }

    static UserGuardian copyOrUpdate(Realm realm, UserGuardian object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserGuardian object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserGuardian object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserGuardian createDetachedCopy(UserGuardian realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
