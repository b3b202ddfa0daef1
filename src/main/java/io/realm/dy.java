package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.GrowingValue;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of GrowingValue (table "UserInfo_Growing") that du calls. GrowingValue has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class dy {

    static GrowingValue X(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(GrowingValue.class, realm, json, update);
    }

    static GrowingValue X(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(GrowingValue.class, realm, reader);
    }

    /** copyOrUpdate */
    static GrowingValue a(Realm realm, GrowingValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, GrowingValue object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, GrowingValue object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static GrowingValue a(GrowingValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
