package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.LabelInfo;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of LabelInfo (table "LabelInfo") that du calls. LabelInfo has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class bf {

    static LabelInfo B(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(LabelInfo.class, realm, json, update);
    }

    static LabelInfo B(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(LabelInfo.class, realm, reader);
    }

    /** copyOrUpdate */
    static LabelInfo a(Realm realm, LabelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, LabelInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, LabelInfo object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static LabelInfo a(LabelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
