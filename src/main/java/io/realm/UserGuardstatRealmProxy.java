package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserGuardstat;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserGuardstat (table "UserInfo_Guardstat") that UserInfoRealmProxy calls. UserGuardstat has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserGuardstatRealmProxy {

    static UserGuardstat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserGuardstat.class, realm, json, update);
    }

    static UserGuardstat createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserGuardstat.class, realm, reader);
    }

    static UserGuardstat copyOrUpdate(Realm realm, UserGuardstat object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserGuardstat object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserGuardstat object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserGuardstat createDetachedCopy(UserGuardstat realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
