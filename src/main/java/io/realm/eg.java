package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserLive;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserLive (table "UserInfo_Live") that du calls. UserLive has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class eg {

    static UserLive ab(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserLive.class, realm, json, update);
    }

    static UserLive ab(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserLive.class, realm, reader);
    }

    /** copyOrUpdate */
    static UserLive a(Realm realm, UserLive object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, UserLive object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, UserLive object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static UserLive a(UserLive realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
