package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.MedalsInfo;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of MedalsInfo (table "MedalsInfo") that du calls. MedalsInfo has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class bn {

    static MedalsInfo E(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(MedalsInfo.class, realm, json, update);
    }

    static MedalsInfo E(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(MedalsInfo.class, realm, reader);
    }

    /** copyOrUpdate */
    static MedalsInfo a(Realm realm, MedalsInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, MedalsInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, MedalsInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static MedalsInfo a(MedalsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
