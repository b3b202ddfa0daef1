package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.LabelInfo;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of LabelInfo (table "LabelInfo") that UserInfoRealmProxy calls. LabelInfo has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class LabelInfoRealmProxy {

    static LabelInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(LabelInfo.class, realm, json, update);
    }

    static LabelInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(LabelInfo.class, realm, reader);
    }

    static LabelInfo copyOrUpdate(Realm realm, LabelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, LabelInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, LabelInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static LabelInfo createDetachedCopy(LabelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
