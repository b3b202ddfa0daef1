package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserCharm;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserCharm (table "UserInfo_Charm") that UserInfoRealmProxy calls. UserCharm has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserCharmRealmProxy {

    static UserCharm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserCharm.class, realm, json, update);
    }

    static UserCharm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserCharm.class, realm, reader);
    }

    static UserCharm copyOrUpdate(Realm realm, UserCharm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserCharm object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserCharm object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserCharm createDetachedCopy(UserCharm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
