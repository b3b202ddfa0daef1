package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.UserTuhao;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of UserTuhao (table "UserInfo_Tuhao") that UserInfoRealmProxy calls. UserTuhao has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UserTuhaoRealmProxy {

    static UserTuhao createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(UserTuhao.class, realm, json, update);
    }

    static UserTuhao createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(UserTuhao.class, realm, reader);
    }

    static UserTuhao copyOrUpdate(Realm realm, UserTuhao object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, UserTuhao object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, UserTuhao object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static UserTuhao createDetachedCopy(UserTuhao realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
