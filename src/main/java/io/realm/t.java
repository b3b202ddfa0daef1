package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.dynamic.DynamicInfo;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of DynamicInfo under the short names that du calls; they hand on to
 * DynamicInfoRealmProxy, the proxy of DynamicInfo.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class t {

    static DynamicInfo k(Realm realm, JSONObject json, boolean update) throws JSONException {
        return DynamicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
    }

    static DynamicInfo k(Realm realm, JsonReader reader) throws IOException {
        return DynamicInfoRealmProxy.createUsingJsonStream(realm, reader);
    }

    /** copyOrUpdate */
    static DynamicInfo a(Realm realm, DynamicInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return DynamicInfoRealmProxy.copyOrUpdate(realm, object, update, cache);
    }

    /** insert */
    static long a(Realm realm, DynamicInfo object, Map<RealmModel, Long> cache) {
        return DynamicInfoRealmProxy.insert(realm, object, cache);
    }

    /** insertOrUpdate */
    static long b(Realm realm, DynamicInfo object, Map<RealmModel, Long> cache) {
        return DynamicInfoRealmProxy.insertOrUpdate(realm, object, cache);
    }

    /** createDetachedCopy */
    static DynamicInfo a(DynamicInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        return DynamicInfoRealmProxy.createDetachedCopy(realmObject, currentDepth, maxDepth, (Map) cache);
    }
}
