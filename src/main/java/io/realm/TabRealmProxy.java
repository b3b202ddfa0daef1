package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.Tab;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of Tab (table "InitConfig_Tab") that InitConfigRealmProxy calls. Tab has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class TabRealmProxy {

    static Tab createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(Tab.class, realm, json, update);
    }

    static Tab createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(Tab.class, realm, reader);
    }

    static Tab copyOrUpdate(Realm realm, Tab object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, Tab object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, Tab object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static Tab createDetachedCopy(Tab realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
