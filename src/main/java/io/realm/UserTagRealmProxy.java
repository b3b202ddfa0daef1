package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserTag;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserTag (table "UserInfo_Tag") that UserInfoRealmProxy calls. UserTag has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserTagRealmProxy {

    static UserTag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserTag.class, realm, json, update);
    }

    static UserTag createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserTag.class, realm, reader);
    }

    static UserTag copyOrUpdate(Realm realm, UserTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserTag object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserTag object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserTag createDetachedCopy(UserTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
