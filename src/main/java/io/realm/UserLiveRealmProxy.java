package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserLive;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserLive (table "UserInfo_Live") that UserInfoRealmProxy calls. UserLive has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserLiveRealmProxy {

    static UserLive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserLive.class, realm, json, update);
    }

    static UserLive createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserLive.class, realm, reader);
    }

    static UserLive copyOrUpdate(Realm realm, UserLive object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserLive object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserLive object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserLive createDetachedCopy(UserLive realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
