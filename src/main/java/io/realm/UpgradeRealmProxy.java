package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.Upgrade;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of Upgrade (table "InitConfig_Upgrade") that InitConfigRealmProxy calls. Upgrade has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class UpgradeRealmProxy {

    static Upgrade createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(Upgrade.class, realm, json, update);
    }

    static Upgrade createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(Upgrade.class, realm, reader);
    }

    static Upgrade copyOrUpdate(Realm realm, Upgrade object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, Upgrade object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, Upgrade object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static Upgrade createDetachedCopy(Upgrade realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
