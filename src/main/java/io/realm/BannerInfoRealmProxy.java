/*
 * Maps the ContentBlock model onto a native table named "BannerInfo". The table has string columns
 * container and url, a gallery list of GalleryItem links and an int primary key pos. Instances are
 * managed proxies: realm$injectObjectContext fills columnInfo and proxyState from the thread's
 * BaseRealm.objectContext, so a caller must set that context before constructing a proxy and clear
 * it afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do. Accessors read and write
 * the proxied row through proxyState. The static helpers build rows from JSON, copy unmanaged
 * objects in, write rows through native Table calls, or copy a managed row back out. Gallery items
 * not already in the shared cache map go to the matching GalleryItemRealmProxy helper with that
 * same map.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerInfoRealmProxy extends com.dalretec.modellib.data.model.ContentBlock
    implements RealmObjectProxy, BannerInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields. The schema constructor resolves them by
     * name from the "BannerInfo" object schema, and the copy constructor plus a(ColumnInfo,
     * ColumnInfo) carry the same four indexes over, so a new field needs a line in all three
     * places.
     */
    static final class BannerInfoColumnInfo extends ColumnInfo {
        long containerIndex;
        long urlIndex;
        long galleryIndex;
        long posIndex;

        BannerInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BannerInfo");
            containerIndex = a("container", objectSchemaInfo);
            urlIndex = a("url", objectSchemaInfo);
            galleryIndex = a("gallery", objectSchemaInfo);
            posIndex = a("pos", objectSchemaInfo);
        }

        /**
         * Copy constructor: mutable goes to the superclass unchanged, and a(src, this) then copies
         * the four indexes from src into the new instance.
         */
        BannerInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo bT(boolean mutable) {
            return new BannerInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BannerInfoColumnInfo src = (BannerInfoColumnInfo) rawSrc;
            final BannerInfoColumnInfo dst = (BannerInfoColumnInfo) rawDst;
            dst.containerIndex = src.containerIndex;
            dst.urlIndex = src.urlIndex;
            dst.galleryIndex = src.galleryIndex;
            dst.posIndex = src.posIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext from the object context; every accessor reads its
     * column index for a field from here.
     */
    private BannerInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs and never replaced afterwards, because that method
     * returns early once it is set.
     */
    private ProxyState<com.dalretec.modellib.data.model.ContentBlock> proxyState;
    /**
     * Wrapper created on the first getGallery call and returned unchanged by later calls on the
     * same proxy.
     */
    private RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList;

    BannerInfoRealmProxy() {
        // proxyState is dereferenced here, so it must already be set before this body runs; in
        // this class only realm$injectObjectContext assigns it.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes the injection run at most once per proxy, so a later call cannot
        // rebind an existing proxy to a different row.
        if (proxyState != null) {
            return;
        }
        // These values are the ones the creator placed in objectContext just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BannerInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.dalretec.modellib.data.model.ContentBlock>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getContainer() {
        // Reads the container cell of this proxy's row at the index held in columnInfo; RA() is
        // called first, as in every getter and in the normal path of every setter.
        proxyState.St().RA();
        return (java.lang.String) proxyState.Su().bH(columnInfo.containerIndex);
    }

    @Override
    public void setContainer(java.lang.String value) {
        // Two write paths. When Sy() is true, the value goes to the row's table together with the
        // row index and a trailing true, and nothing is written if Sv() is false. Otherwise RA()
        // runs and the value is written through the row itself. In both paths a null value uses a
        // separate call from a non-null string.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            final Row row = proxyState.Su();
            if (value == null) {
                row.So().c(columnInfo.containerIndex, row.getIndex(), true);
                return;
            }
            row.So().a(columnInfo.containerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.St().RA();
        if (value == null) {
            proxyState.Su().by(columnInfo.containerIndex);
            return;
        }
        proxyState.Su().c(columnInfo.containerIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        proxyState.St().RA();
        return (java.lang.String) proxyState.Su().bH(columnInfo.urlIndex);
    }

    @Override
    public void setUrl(java.lang.String value) {
        // Same two write paths as setContainer, applied to the url column.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            final Row row = proxyState.Su();
            if (value == null) {
                row.So().c(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.So().a(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.St().RA();
        if (value == null) {
            proxyState.Su().by(columnInfo.urlIndex);
            return;
        }
        proxyState.Su().c(columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.dalretec.modellib.data.model.GalleryItem> getGallery() {
        // The wrapper is built once over the row's list at galleryIndex and then reused, so all
        // callers of this proxy share one RealmList instance.
        proxyState.St().RA();
        // use the cached value if available
        if (galleryList != null) {
            return galleryList;
        } else {
            // Only reached on the first call; the OsList is taken from the row and bound to the
            // realm returned by St() in the new RealmList.
            OsList osList = proxyState.Su().bz(columnInfo.galleryIndex);
            galleryList = new RealmList<com.dalretec.modellib.data.model.GalleryItem>(com.dalretec.modellib.data.model.GalleryItem.class, osList, proxyState.St());
            return galleryList;
        }
    }

    @Override
    public void setGallery(RealmList<com.dalretec.modellib.data.model.GalleryItem> value) {
        // In the Sy() branch the call is ignored when Sv() is false or when Sw() names "gallery".
        // Otherwise an unmanaged list is swapped for a new list before the shared code below links
        // elements by row index. In that list, null and managed items are kept as they are and
        // every other item is passed through realm.b.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            if (proxyState.Sw().contains("gallery")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast requires St() to return a Realm instance on this path; any other
                // BaseRealm type throws ClassCastException.
                final Realm realm = (Realm) proxyState.St();
                final RealmList<com.dalretec.modellib.data.model.GalleryItem> original = value;
                value = new RealmList<com.dalretec.modellib.data.model.GalleryItem>();
                for (com.dalretec.modellib.data.model.GalleryItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Only unmanaged, non-null items reach this call; the original list passed
                        // in by the caller is not modified, only read.
                        value.add(realm.b(item));
                    }
                }
            }
        }

        proxyState.St().RA();
        OsList osList = proxyState.Su().bz(columnInfo.galleryIndex);
        int objects;
        // Example: a stored list of 3 and a value of 3 has each slot overwritten in place with
        // setRow. A value of 2 or 5 items clears the list and appends every item, and a null value
        // leaves it empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.GalleryItem linkedObject = value.get(i);
                // Each item goes through proxyState.a before its row index is read; the cast to
                // RealmObjectProxy throws ClassCastException for an item that is not a proxy.
                proxyState.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            // Otherwise, remove all the old elements and add the new ones by linking their index.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.GalleryItem linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getPos() {
        proxyState.St().RA();
        return (int) proxyState.Su().bC(columnInfo.posIndex);
    }

    @Override
    public void setPos(int value) {
        // While Sy() is true the call does nothing, since pos is handed to createObjectInternal
        // when the row is created, as copy and createOrUpdateUsingJsonObject do. At any other time
        // RA() runs and then the call throws.
        if (proxyState.Sy()) {
            // Nothing to do while the object is under construction.
            return;
        }

        proxyState.St().RA();
        throw new io.realm.exceptions.RealmException("Primary key field 'pos' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares the four columns in the same order as fieldNames. gallery is declared with
        // RealmFieldType.LIST and the name "BannerInfo_Gallery", the same name toString prints for
        // the list. pos is the column that every lookup in this class uses as the primary key.
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("BannerInfo", 4, 0);
        builder.b("container", RealmFieldType.STRING, false, false, false);
        builder.b("url", RealmFieldType.STRING, false, false, false);
        builder.a("gallery", RealmFieldType.LIST, "BannerInfo_Gallery");
        builder.b("pos", RealmFieldType.INTEGER, true, true, true);
        return builder.TS();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Built once when the class loads; getSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    public static BannerInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BannerInfoColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "BannerInfo";
    }

    @SuppressWarnings("cast")
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Unmodifiable, so callers of getFieldNames cannot change it; the order matches the schema
     * declaration in createSchemaInfo.
     */
    private final static List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>(4);
        names.add("container");
        names.add("url");
        names.add("gallery");
        names.add("pos");
        fieldNames = Collections.unmodifiableList(names);
    }

    @SuppressWarnings("cast")
    public static com.dalretec.modellib.data.model.ContentBlock createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names passed as excludeFields to createObjectInternal. Only "gallery" is ever added, and
        // only on the create path when the JSON has that key.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.dalretec.modellib.data.model.ContentBlock obj;
        if (update) {
            final Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
            final long pkColumnIndex = ((BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class)).posIndex;
            long rowIndex;
            // JSONObject.isNull is true both for a missing "pos" key and for an explicit null, so
            // either case skips the lookup and falls through to creation. There a missing key
            // throws, and an explicit null creates the row with a null primary key.
            if (json.isNull("pos")) {
                rowIndex = Table.NO_MATCH;
            } else {
                // Example: {"pos": 7} with update true looks up the first row whose pos is 7. If
                // such a row exists, a proxy over it is built and its other fields are overwritten
                // below; otherwise a new row is created with pos 7.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("pos"));
            }
            if (rowIndex != Table.NO_MATCH) {

                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be filled before the proxy is constructed, because the new
                    // object's realm$injectObjectContext() reads its realm, row, column info and flags from it. Clearing
                    // it in finally keeps a failed construction from leaving this row's data for
                    // the next object.
                    objectContext.set(realm, table.bL(rowIndex), realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class), false, Collections.<String> emptyList());
                    obj = new io.realm.BannerInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Reached when update is false or when no stored row matched the pos.
        if (obj == null) {
            if (json.has("gallery")) {
                excludeFields.add("gallery");
            }
            if (json.has("pos")) {
                if (json.isNull("pos")) {
                    obj = (io.realm.BannerInfoRealmProxy) realm.createObjectInternal(com.dalretec.modellib.data.model.ContentBlock.class, null, true, excludeFields);
                } else {
                    // Creation reads pos as an int, matching the field type, and passes it boxed
                    // as the primary key value.
                    obj = (io.realm.BannerInfoRealmProxy) realm.createObjectInternal(com.dalretec.modellib.data.model.ContentBlock.class, json.getInt("pos"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pos'.");
            }
        }
        // Both paths fill fields the same way from here: an absent key leaves the field untouched,
        // an explicit null clears it, and any other value replaces it.
        final BannerInfoRealmProxyInterface objProxy = (BannerInfoRealmProxyInterface) obj;
        if (json.has("container")) {
            if (json.isNull("container")) {
                objProxy.setContainer(null);
            } else {
                objProxy.setContainer((String) json.getString("container"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.setUrl(null);
            } else {
                objProxy.setUrl((String) json.getString("url"));
            }
        }
        if (json.has("gallery")) {
            if (json.isNull("gallery")) {
                objProxy.setGallery(null);
            } else {
                // The stored gallery is cleared first, so on the update path the JSON array
                // replaces the list rather than adding to it. Each element is created or updated
                // by GalleryItemRealmProxy with the same update flag.
                objProxy.getGallery().clear();
                JSONArray array = json.getJSONArray("gallery");
                for (int i = 0; i < array.length(); i++) {
                    com.dalretec.modellib.data.model.GalleryItem item = io.realm.GalleryItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getGallery().add(item);
                }
            }
        }
        // The returned object is the proxy from the lookup or from createObjectInternal, already
        // holding every field given in the JSON.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static com.dalretec.modellib.data.model.ContentBlock createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object into a new unmanaged ContentBlock and hands it to realm.b only
        // after the whole object has been read, so keys may appear in any order and unknown keys
        // are skipped. Unlike the JSONObject form, it never looks up an existing row by pos.
        boolean jsonHasPrimaryKey = false;
        final com.dalretec.modellib.data.model.ContentBlock obj = new com.dalretec.modellib.data.model.ContentBlock();
        final BannerInfoRealmProxyInterface objProxy = (BannerInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("container")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setContainer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.setContainer(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.setUrl(null);
                }
            } else if (name.equals("gallery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setGallery(null);
                } else {
                    // An empty list is set before any items are read, and each item parsed from
                    // the same reader by GalleryItemRealmProxy.createUsingJsonStream is added
                    // through getGallery().
                    objProxy.setGallery(new RealmList<com.dalretec.modellib.data.model.GalleryItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalretec.modellib.data.model.GalleryItem item = io.realm.GalleryItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getGallery().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pos")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null pos is rejected here, while createOrUpdateUsingJsonObject passes a
                    // null pos on to createObjectInternal.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pos' to null.");
                } else {
                    objProxy.setPos((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing pos key is only detected after the whole object has been consumed from the
        // reader.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pos'.");
        }
        // The ContentBlock built above is unmanaged; the value returned to the caller is whatever
        // realm.b yields for it.
        return realm.b(obj);
    }

    /**
     * Checks run in this order: ownership, then the cache, then a pos lookup when update is true.
     * With update true and a stored row with the same pos, the result is a proxy over that row,
     * cached under object and filled by update(). With update false, or with no stored row for
     * that pos, the object goes to copy(), which creates a new row.
     */
    public static com.dalretec.modellib.data.model.ContentBlock copyOrUpdate(Realm realm, com.dalretec.modellib.data.model.ContentBlock object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().St();
            if (otherRealm != null) {
                // Only objects with the same threadId can be copied. An object already in a realm with
                // the same path is returned unchanged, and neither the cache nor update is
                // consulted.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared as strings, so two realm instances opened on the same file on
                // this thread count as the same realm here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this operation, so the
        // same source reached again yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalretec.modellib.data.model.ContentBlock) cachedRealmObject;
        }
        com.dalretec.modellib.data.model.ContentBlock realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
            final long pkColumnIndex = ((BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class)).posIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy is put in the cache before update() runs, so any lookup of object
                    // in the same cache during the gallery copy returns this proxy.
                    objectContext.set(realm, table.bL(rowIndex), realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.BannerInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this pos, so the object is copied as new; the caller's update flag is
                // still passed to copy for its gallery items.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * copyOrUpdate calls this only when update is false or its pos lookup found nothing; a cached
     * source returns the earlier copy unchanged.
     */
    public static com.dalretec.modellib.data.model.ContentBlock copy(Realm realm, com.dalretec.modellib.data.model.ContentBlock newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (com.dalretec.modellib.data.model.ContentBlock) cachedProxy;
        }
        BannerInfoRealmProxyInterface realmObjectSource = (BannerInfoRealmProxyInterface) newObject;

        // Create the underlying object and cache it before setting the gallery references.
        com.dalretec.modellib.data.model.ContentBlock realmObjectCopy = (com.dalretec.modellib.data.model.ContentBlock) realm.createObjectInternal(com.dalretec.modellib.data.model.ContentBlock.class, realmObjectSource.getPos(), false, Collections.<String>emptyList());
        // From here on, a lookup of newObject in this cache returns the new row's proxy, including
        // lookups made while the gallery items below are copied.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        BannerInfoRealmProxyInterface realmObjectTarget = (BannerInfoRealmProxyInterface) realmObjectCopy;
        realmObjectTarget.setContainer(realmObjectSource.getContainer());
        realmObjectTarget.setUrl(realmObjectSource.getUrl());
        RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = realmObjectSource.getGallery();
        // A null source list leaves the new row's gallery untouched; a non-null one is cleared and
        // rebuilt in source order.
        if (galleryList != null) {
            RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryRealmList = realmObjectTarget.getGallery();
            galleryRealmList.clear();
            // Each gallery item is looked up in the cache first, and otherwise copied with
            // GalleryItemRealmProxy.copyOrUpdate using the same update flag.
            for (int i = 0; i < galleryList.size(); i++) {
                com.dalretec.modellib.data.model.GalleryItem galleryItem = galleryList.get(i);
                com.dalretec.modellib.data.model.GalleryItem cachegallery = (com.dalretec.modellib.data.model.GalleryItem) cache.get(galleryItem);
                if (cachegallery != null) {
                    galleryRealmList.add(cachegallery);
                } else {
                    galleryRealmList.add(GalleryItemRealmProxy.copyOrUpdate(realm, galleryItem, update, cache));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object through native table calls and returns its row index. An object already
     * managed by a realm with the same path just returns its own row index and writes nothing. A
     * stored row with the same pos makes throwDuplicatePrimaryKeyException run; otherwise a new
     * row is created with that pos.
     */
    public static long insert(Realm realm, com.dalretec.modellib.data.model.ContentBlock object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
        long tableNativePtr = table.getNativePtr();
        BannerInfoColumnInfo columnInfo = (BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class);
        long pkColumnIndex = columnInfo.posIndex;
        Integer primaryKeyValue = ((BannerInfoRealmProxyInterface) object).getPos();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the gallery is written, so any later lookup of this object in the same
        // cache during the gallery writes gets this row index.
        cache.put(object, rowIndex);

        // Null strings are skipped, leaving the new row's cells as created. insertOrUpdate instead
        // writes explicit nulls because it may be overwriting an existing row.
        String realmGet$container = ((BannerInfoRealmProxyInterface) object).getContainer();
        if (realmGet$container != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerIndex, rowIndex, realmGet$container, false);
        }

        String realmGet$url = ((BannerInfoRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }

        RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = ((BannerInfoRealmProxyInterface) object).getGallery();
        if (galleryList != null) {
            // Items are appended to the new row's list. An item already in the cache reuses its
            // row index; any other item is inserted first through GalleryItemRealmProxy.insert, so
            // a repeated item links to one row.
            OsList galleryOsList = new OsList(table.bL(rowIndex), columnInfo.galleryIndex);
            for (com.dalretec.modellib.data.model.GalleryItem galleryItem : galleryList) {
                Long cacheIndexgallery = cache.get(galleryItem);
                if (cacheIndexgallery == null) {
                    cacheIndexgallery = GalleryItemRealmProxy.insert(realm, galleryItem, cache);
                }
                galleryOsList.addRow(cacheIndexgallery);
            }
        }

        return rowIndex;
    }

    /**
     * Same per-object steps as insert, with the table, native pointer and column info fetched once
     * for the whole iterator. Managed objects from a realm with the same path only record their
     * row index in the cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
        long tableNativePtr = table.getNativePtr();
        BannerInfoColumnInfo columnInfo = (BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class);
        long pkColumnIndex = columnInfo.posIndex;
        com.dalretec.modellib.data.model.ContentBlock object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.modellib.data.model.ContentBlock) objects.next();
            // containsKey is used, so an object already written earlier in this iteration, or as a
            // gallery link of another object, is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((BannerInfoRealmProxyInterface) object).getPos();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$container = ((BannerInfoRealmProxyInterface) object).getContainer();
                if (realmGet$container != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerIndex, rowIndex, realmGet$container, false);
                }
                String realmGet$url = ((BannerInfoRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }

                RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = ((BannerInfoRealmProxyInterface) object).getGallery();
                if (galleryList != null) {
                    OsList galleryOsList = new OsList(table.bL(rowIndex), columnInfo.galleryIndex);
                    for (com.dalretec.modellib.data.model.GalleryItem galleryItem : galleryList) {
                        Long cacheIndexgallery = cache.get(galleryItem);
                        if (cacheIndexgallery == null) {
                            cacheIndexgallery = GalleryItemRealmProxy.insert(realm, galleryItem, cache);
                        }
                        galleryOsList.addRow(cacheIndexgallery);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that a stored row with the same pos is reused instead of rejected, and
     * every field is written, nulls included. Example: a stored row with url "a" and an object
     * whose url is null ends with url cleared.
     */
    public static long insertOrUpdate(Realm realm, com.dalretec.modellib.data.model.ContentBlock object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
        long tableNativePtr = table.getNativePtr();
        BannerInfoColumnInfo columnInfo = (BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class);
        long pkColumnIndex = columnInfo.posIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((BannerInfoRealmProxyInterface) object).getPos();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
        }
        cache.put(object, rowIndex);

        String realmGet$container = ((BannerInfoRealmProxyInterface) object).getContainer();
        if (realmGet$container != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerIndex, rowIndex, realmGet$container, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.containerIndex, rowIndex, false);
        }

        String realmGet$url = ((BannerInfoRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }

        // The chosen row's list is synced as in setGallery: equal lengths overwrite slot by slot;
        // otherwise the list is emptied and refilled. A null source list leaves it empty.
        OsList galleryOsList = new OsList(table.bL(rowIndex), columnInfo.galleryIndex);
        RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = ((BannerInfoRealmProxyInterface) object).getGallery();
        if (galleryList != null && galleryList.size() == galleryOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = galleryList.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.GalleryItem galleryItem = galleryList.get(i);
                Long cacheIndexgallery = cache.get(galleryItem);
                if (cacheIndexgallery == null) {
                    cacheIndexgallery = GalleryItemRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                }
                galleryOsList.setRow(i, cacheIndexgallery);
            }
        } else {
            // Otherwise, remove all the old elements and add the new ones by linking their index.
            galleryOsList.removeAll();
            if (galleryList != null) {
                for (com.dalretec.modellib.data.model.GalleryItem galleryItem : galleryList) {
                    Long cacheIndexgallery = cache.get(galleryItem);
                    if (cacheIndexgallery == null) {
                        cacheIndexgallery = GalleryItemRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                    }
                    galleryOsList.addRow(cacheIndexgallery);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the per-object steps of insertOrUpdate to each object in the iterator that is not
     * already in the cache, with the table and column info fetched once.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.av(com.dalretec.modellib.data.model.ContentBlock.class);
        long tableNativePtr = table.getNativePtr();
        BannerInfoColumnInfo columnInfo = (BannerInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.modellib.data.model.ContentBlock.class);
        long pkColumnIndex = columnInfo.posIndex;
        com.dalretec.modellib.data.model.ContentBlock object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.modellib.data.model.ContentBlock) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((BannerInfoRealmProxyInterface) object).getPos();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BannerInfoRealmProxyInterface) object).getPos());
                }
                cache.put(object, rowIndex);
                String realmGet$container = ((BannerInfoRealmProxyInterface) object).getContainer();
                if (realmGet$container != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerIndex, rowIndex, realmGet$container, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.containerIndex, rowIndex, false);
                }
                String realmGet$url = ((BannerInfoRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }

                OsList galleryOsList = new OsList(table.bL(rowIndex), columnInfo.galleryIndex);
                RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = ((BannerInfoRealmProxyInterface) object).getGallery();
                if (galleryList != null && galleryList.size() == galleryOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = galleryList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.dalretec.modellib.data.model.GalleryItem galleryItem = galleryList.get(i);
                        Long cacheIndexgallery = cache.get(galleryItem);
                        if (cacheIndexgallery == null) {
                            cacheIndexgallery = GalleryItemRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                        }
                        galleryOsList.setRow(i, cacheIndexgallery);
                    }
                } else {
                    // Otherwise, remove all the old elements and add the new ones by linking their index.
                    galleryOsList.removeAll();
                    if (galleryList != null) {
                        for (com.dalretec.modellib.data.model.GalleryItem galleryItem : galleryList) {
                            Long cacheIndexgallery = cache.get(galleryItem);
                            if (cacheIndexgallery == null) {
                                cacheIndexgallery = GalleryItemRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                            }
                            galleryOsList.addRow(cacheIndexgallery);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged ContentBlock from a managed one, following the gallery only while
     * currentDepth is below maxDepth. Example with maxDepth 1: the top object at depth 0 gets its
     * gallery, and each item is copied at depth 1, where its own links stop. The cache keeps each
     * copy with the smallest depth at which it was reached.
     */
    public static com.dalretec.modellib.data.model.ContentBlock createDetachedCopy(com.dalretec.modellib.data.model.ContentBlock realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalretec.modellib.data.model.ContentBlock unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalretec.modellib.data.model.ContentBlock();
            // Registered before the fields are filled, so a link back to realmObject during the
            // gallery copy returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalretec.modellib.data.model.ContentBlock)cachedObject.object;
            }
            // Reached again at a smaller depth: the same unmanaged instance is refilled so it
            // gains the extra levels now allowed, and earlier references to it stay valid.
            unmanagedObject = (com.dalretec.modellib.data.model.ContentBlock)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BannerInfoRealmProxyInterface unmanagedCopy = (BannerInfoRealmProxyInterface) unmanagedObject;
        BannerInfoRealmProxyInterface realmSource = (BannerInfoRealmProxyInterface) realmObject;
        unmanagedCopy.setContainer(realmSource.getContainer());
        unmanagedCopy.setUrl(realmSource.getUrl());

        // Deep copy of gallery
        if (currentDepth == maxDepth) {
            // At the depth limit the gallery becomes null rather than an empty list, so null marks
            // a list that was not copied.
            unmanagedCopy.setGallery(null);
        } else {
            RealmList<com.dalretec.modellib.data.model.GalleryItem> managedgalleryList = realmSource.getGallery();
            RealmList<com.dalretec.modellib.data.model.GalleryItem> unmanagedgalleryList = new RealmList<com.dalretec.modellib.data.model.GalleryItem>();
            unmanagedCopy.setGallery(unmanagedgalleryList);
            int nextDepth = currentDepth + 1;
            int size = managedgalleryList.size();
            for (int i = 0; i < size; i++) {
                // Items go one level deeper and share the cache, so an item reached twice maps to
                // one unmanaged copy.
                com.dalretec.modellib.data.model.GalleryItem item = GalleryItemRealmProxy.createDetachedCopy(managedgalleryList.get(i), nextDepth, maxDepth, cache);
                unmanagedgalleryList.add(item);
            }
        }

        // Primitive value
        unmanagedCopy.setPos(realmSource.getPos());

        return unmanagedObject;
    }

    /**
     * Overwrites container, url and gallery of an existing managed object with the values of
     * newObject. pos is left as it is, because the row was found by it. Gallery items not in the
     * cache go through GalleryItemRealmProxy.copyOrUpdate with update fixed to true, whatever the
     * original caller asked for.
     */
    static com.dalretec.modellib.data.model.ContentBlock update(Realm realm, com.dalretec.modellib.data.model.ContentBlock realmObject, com.dalretec.modellib.data.model.ContentBlock newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BannerInfoRealmProxyInterface realmObjectTarget = (BannerInfoRealmProxyInterface) realmObject;
        BannerInfoRealmProxyInterface realmObjectSource = (BannerInfoRealmProxyInterface) newObject;
        realmObjectTarget.setContainer(realmObjectSource.getContainer());
        realmObjectTarget.setUrl(realmObjectSource.getUrl());
        RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryList = realmObjectSource.getGallery();
        RealmList<com.dalretec.modellib.data.model.GalleryItem> galleryRealmList = realmObjectTarget.getGallery();
        // Example: a stored gallery of 2 and a new one of 2 are matched slot by slot with set. A
        // new list of 3, or null, first empties the stored list and then appends, so a null source
        // leaves it empty.
        if (galleryList != null && galleryList.size() == galleryRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = galleryList.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.GalleryItem galleryItem = galleryList.get(i);
                com.dalretec.modellib.data.model.GalleryItem cachegallery = (com.dalretec.modellib.data.model.GalleryItem) cache.get(galleryItem);
                if (cachegallery != null) {
                    galleryRealmList.set(i, cachegallery);
                } else {
                    galleryRealmList.set(i, GalleryItemRealmProxy.copyOrUpdate(realm, galleryItem, true, cache));
                }
            }
        } else {
            // Otherwise, remove all the old elements and add the new ones.
            galleryRealmList.clear();
            if (galleryList != null) {
                for (int i = 0; i < galleryList.size(); i++) {
                    com.dalretec.modellib.data.model.GalleryItem galleryItem = galleryList.get(i);
                    com.dalretec.modellib.data.model.GalleryItem cachegallery = (com.dalretec.modellib.data.model.GalleryItem) cache.get(galleryItem);
                    if (cachegallery != null) {
                        galleryRealmList.add(cachegallery);
                    } else {
                        galleryRealmList.add(GalleryItemRealmProxy.copyOrUpdate(realm, galleryItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" without reading its row. Otherwise the fields
        // print in schema order, with the gallery shown only as its size.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BannerInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("container:");
        stringBuilder.append(getContainer() != null ? getContainer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("gallery:");
        // Example output for a row with one gallery item: BannerInfo =
        // proxy[{container:null},{url:x},{gallery:RealmList<BannerInfo_Gallery>[1]},{pos:3}].
        stringBuilder.append("RealmList<BannerInfo_Gallery>[").append(getGallery().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pos:");
        stringBuilder.append(getPos());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from the realm path, the table name and the row index rather than from
        // field values, which keeps it consistent with equals. The 17/31 combine mixes the hash
        // codes of path and name, and the row index is folded to an int by XORing its upper and
        // lower 32 bits; for example, row index 5 contributes 5.
        String realmName = proxyState.St().getPath();
        String tableName = proxyState.Su().So().getName();
        long rowIndex = proxyState.Su().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, only another BannerInfoRealmProxy can be equal, never a plain ContentBlock.
        if (o == null || getClass() != o.getClass()) return false;

        BannerInfoRealmProxy aBannerInfo = (BannerInfoRealmProxy)o;

        // Two proxies are equal when their paths, table names and row indexes all match; a null
        // path or table name equals only another null.
        String path = proxyState.St().getPath();
        String otherPath = aBannerInfo.proxyState.St().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.Su().So().getName();
        String otherTableName = aBannerInfo.proxyState.Su().So().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.Su().getIndex() != aBannerInfo.proxyState.Su().getIndex()) return false;

        return true;
    }

}
