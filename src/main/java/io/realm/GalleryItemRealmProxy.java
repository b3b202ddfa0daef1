package io.realm;

import android.util.JsonReader;

import com.dalretec.modellib.data.model.GalleryItem;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The proxy statics of GalleryItem (table "BannerInfo_Gallery") that BannerInfoRealmProxy calls. GalleryItem has no generated
 * proxy class of its own, so these hand the work on to the engine, which stores it from its fields.
 */
class GalleryItemRealmProxy {

    static GalleryItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return PlainModels.createOrUpdateUsingJsonObject(GalleryItem.class, realm, json, update);
    }

    static GalleryItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return PlainModels.createUsingJsonStream(GalleryItem.class, realm, reader);
    }

    static GalleryItem copyOrUpdate(Realm realm, GalleryItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return PlainModels.copyOrUpdate(realm, object, update, cache);
    }

    static long insert(Realm realm, GalleryItem object, Map<RealmModel, Long> cache) {
        return PlainModels.insert(realm, object, cache);
    }

    static long insertOrUpdate(Realm realm, GalleryItem object, Map<RealmModel, Long> cache) {
        return PlainModels.insertOrUpdate(realm, object, cache);
    }

    static GalleryItem createDetachedCopy(GalleryItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return PlainModels.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
