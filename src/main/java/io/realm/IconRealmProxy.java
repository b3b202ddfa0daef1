package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.Icon;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of Icon (table "InitConfig_Icon") that InitConfigRealmProxy calls. Icon has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class IconRealmProxy {

    static Icon createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(Icon.class, realm, json, update);
    }

    static Icon createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(Icon.class, realm, reader);
    }

    static Icon copyOrUpdate(Realm realm, Icon object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, Icon object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, Icon object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static Icon createDetachedCopy(Icon realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
