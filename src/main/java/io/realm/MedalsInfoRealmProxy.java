package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.MedalsInfo;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of MedalsInfo (table "MedalsInfo") that UserInfoRealmProxy calls. MedalsInfo has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class MedalsInfoRealmProxy {

    static MedalsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(MedalsInfo.class, realm, json, update);
    }

    static MedalsInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(MedalsInfo.class, realm, reader);
    }

    static MedalsInfo copyOrUpdate(Realm realm, MedalsInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, MedalsInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, MedalsInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static MedalsInfo createDetachedCopy(MedalsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
