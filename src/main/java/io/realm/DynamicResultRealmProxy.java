/*
 * Maps the model class BlogList onto the database table "DynamicResult", which has a string
 * primary key "tab" and a link list "dynamicList" of DynamicModel rows. A managed instance reads
 * and writes its row through proxyState and the column indexes in columnInfo, and injectContext
 * fills both from the thread-local object context. The static methods bring data in from a
 * JSONObject, a JSON stream or another object. They either reuse the row whose key matches or
 * create a new one, and they hand each list element to DynamicModelRealmProxy with the same cache
 * map, so shared or cyclic items are handled once. createDetachedCopy goes the other way and
 * builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.modellib.data.model.dynamic.BlogList;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Managed form of BlogList: every accessor goes to the bound row instead of Java fields, and
 * equality is decided by row identity.
 */
public class DynamicResultRealmProxy extends BlogList
    implements RealmObjectProxy, DynamicResultRealmProxyInterface {

    /**
     * Holds the indexes of the "tab" and "dynamicList" columns, looked up once per schema so the
     * accessors can address columns by index instead of by name.
     */
    static final class DynamicResultColumnInfo extends io.realm.internal.ColumnInfo {
        long tabIndex;
        long dynamicListIndex;

        DynamicResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicResult");
            this.tabIndex = this.addColumnDetails("tab", objectSchemaInfo);
            this.dynamicListIndex = this.addColumnDetails("dynamicList", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the given mutability; copy(src, this) then fills in the two
         * index fields that belong to this subclass.
         */
        DynamicResultColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            return new DynamicResultColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final DynamicResultColumnInfo src = (DynamicResultColumnInfo) rawSrc;
            final DynamicResultColumnInfo dst = (DynamicResultColumnInfo) rawDst;
            dst.tabIndex = src.tabIndex;
            dst.dynamicListIndex = src.dynamicListIndex;
        }
    }

    /**
     * Column indexes for the bound table, set together with proxyState in injectContext.
     */
    private DynamicResultColumnInfo columnInfo;
    /**
     * Null until injectContext runs; holds the realm, the row and the construction and
     * partial-update flags that every accessor checks.
     */
    private ProxyState<BlogList> proxyState;
    /**
     * RealmList wrapper over the row's link list, built on the first read of dynamicList and
     * returned on every later read.
     */
    private RealmList<DynamicModel> dynamicListCache;
    /**
     * Schema the table is expected to have, built once when the class loads.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted field names in column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;

    static {
        final List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("tab");
        fieldNames.add("dynamicList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so the context must already be injected when this runs. Marking
     * construction finished ends the window in which the setters ignore or conditionally apply
     * their input.
     */
    DynamicResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectContext() {
        // The early return stops a second call from replacing state that is already bound, because
        // the context may have been cleared or restaged by then.
        if (proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and field flags staged with objectContext.set by the
        // caller, as in createOrUpdateUsingJsonObject and copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DynamicResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BlogList>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tab() {
        // Validates the realm before the row is read.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.tabIndex);
    }

    @Override
    public void realmSet$tab(String value) {
        // During construction the primary key is already fixed by createObject, so the incoming
        // value is dropped. Once the object is built, any call, even with the same value,
        // validates the realm and then throws RealmException.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field that can be set only during initial writes.
        proxyState.getRealm().checkIfValid();
        throw new RealmException("Primary key field 'tab' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> realmGet$dynamicList() {
        // The cached RealmList wraps the row's OsList directly, so it reflects later changes to
        // the row without being rebuilt.
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (dynamicListCache != null) {
            return dynamicListCache;
        } else {
            OsList osList = proxyState.getRow().getLinkList(columnInfo.dynamicListIndex);
            dynamicListCache = new RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel>(DynamicModel.class, osList, proxyState.getRealm());
            return dynamicListCache;
        }
    }

    @Override
    public void realmSet$dynamicList(RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> value) {
        // During construction the value is applied only for a partial update that does not list
        // dynamicList in its excluded fields. In every other construction case the setter returns
        // without writing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isPartialUpdate()) {
                return;
            }
            if (proxyState.getExcludeFields().contains("dynamicList")) {
                return;
            }
            // An unmanaged list is rebuilt so that every non-null element is managed: nulls and
            // already-managed items pass through, and the rest are copied in with copyToRealm,
            // keeping their order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> original = value;
                value = new RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel>();
                for (com.dalretec.modellib.data.model.dynamic.DynamicModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }

        }

        // From here on the value is written to the row's link list. Every element must be a
        // managed proxy, because its row index is read through RealmObjectProxy.
        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getLinkList(columnInfo.dynamicListIndex);
        int objects;
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
            // Elements in the existing list could be moved around if the input list also contains any of them.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.dynamic.DynamicModel linkedObject = value.get(i);
                // addRealmModel is called with the element before its row index is stored.
                proxyState.addRealmModel(linkedObject);
                osList.set(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
            }
        } else {
            // Lengths differ or value is null: the list is emptied first, so null leaves an empty
            // link list. For example, 3 stored links and a 2-item value give removeAll followed by
            // 2 adds.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.dynamic.DynamicModel linkedObject = value.get(i);
                proxyState.addRealmModel(linkedObject);
                osList.add(((RealmObjectProxy) linkedObject).getProxyState().getRow().getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the two column indexes against the given schema; each call builds a new object.
     */
    public static DynamicResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicResultColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Table name used in the schema and in the column lookups, which is not the Java class
        // name BlogList.
        return "DynamicResult";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the two persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DynamicResult", 2, 0);
        // primary key, indexed, not required
        builder.addPersistedProperty("tab", RealmFieldType.STRING, true, true, false);
        // Each entry of dynamicList links to a row of the DynamicModel table.
        builder.addPersistedLinkProperty("dynamicList", RealmFieldType.LIST, "DynamicModel");
        return builder.build();
    }

    /**
     * With update true, the method looks for an existing row by "tab", where a JSON null matches
     * the first null key, and binds a proxy to that row. If no row matches, or update is false, it
     * creates a row keyed by "tab" and throws IllegalArgumentException when the key is absent. For
     * example, {"tab":"a","dynamicList":[{}]} with update true and row "a" present reuses that
     * row, clears its list and appends one DynamicModel.
     */
    @SuppressWarnings("cast")
    public static BlogList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields listed here are skipped by createObject because they are written further down
        // from the JSON.
        final List<String> excludeFields = new ArrayList<String>(1);
        BlogList obj = null;
        if (update) {
            Table table = realm.getTable(BlogList.class);
            DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
            long pkColumnIndex = columnInfo.tabIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("tab")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString throws JSONException if "tab" is absent, even on the update path.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("tab"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally so that a failed construction does not leave
                // this row staged for the next proxy created on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BlogList.class), false, Collections.<String> emptyList());
                    obj = new io.realm.DynamicResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The list is written after the object exists, so it is excluded from the object's
            // creation.
            if (json.has("dynamicList")) {
                excludeFields.add("dynamicList");
            }
            if (json.has("tab")) {
                if (json.isNull("tab")) {
                    obj = (io.realm.DynamicResultRealmProxy) realm.createObject(BlogList.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.DynamicResultRealmProxy) realm.createObject(BlogList.class, json.getString("tab"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tab'.");
            }
        }
        final DynamicResultRealmProxyInterface objProxy = (DynamicResultRealmProxyInterface) obj;
        // A JSON null clears the link list, and an array replaces its contents, with each element
        // created or updated by DynamicModelRealmProxy under the same update flag. A missing key
        // leaves the current list as it is.
        if (json.has("dynamicList")) {
            if (json.isNull("dynamicList")) {
                objProxy.realmSet$dynamicList(null);
            } else {
                objProxy.realmGet$dynamicList().clear();
                JSONArray array = json.getJSONArray("dynamicList");
                for (int i = 0; i < array.length(); i++) {
                    DynamicModel item = DynamicModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dynamicList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads everything into an unmanaged BlogList and copies it into the realm only at the end, so
     * "tab" may appear anywhere in the object. Unknown names are skipped, and a missing "tab"
     * throws only after the whole object has been consumed from the reader.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static BlogList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final BlogList obj = new BlogList();
        final DynamicResultRealmProxyInterface objProxy = (DynamicResultRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tab")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tab((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tab(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("dynamicList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dynamicList(null);
                } else {
                    // A new unmanaged list is attached first, and the items are then appended to
                    // it through the getter.
                    objProxy.realmSet$dynamicList(new RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read from the same stream by
                        // DynamicModelRealmProxy, which leaves the reader at the next element or
                        // at the end of the array.
                        DynamicModel item = DynamicModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dynamicList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tab'.");
        }
        // Items read into the list are copied into the realm along with this object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to this realm's file, rejects objects from
     * a realm on another thread, and returns the cached copy when there is one. With update true
     * and a matching primary key, the existing row only has its list replaced, through
     * updateDynamicListFrom. Otherwise copy creates a new row.
     */
    public static BlogList copyOrUpdate(Realm realm, BlogList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy)realmObjectProxy).getProxyState().getRealm();
            // A null realm on a proxy means it is not bound to any file, so it is treated like an
            // unmanaged object and copied.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check because the update path stages the found
        // row in it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BlogList) cachedRealmObject;
        }

        BlogList realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BlogList.class);
            DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
            long pkColumnIndex = columnInfo.tabIndex;
            String value = ((DynamicResultRealmProxyInterface) object).realmGet$tab();
            long rowIndex = Table.NO_MATCH;
            // A null key is matched against the first row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BlogList.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.DynamicResultRealmProxy();
                    // Cached before the list is updated, so cycles that lead back to this object
                    // resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the method falls back to creating one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return updateDynamicListFrom(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's primary key and caches it before walking the list, so
     * cyclic references stop at the cache. It then appends each list item, reusing a cached copy
     * or delegating to DynamicModelRealmProxy.copyOrUpdate with the caller's update flag. A null
     * source list leaves the new row's list empty.
     */
    public static BlogList copy(Realm realm, BlogList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BlogList) cachedRealmObject;
        }
        BlogList realmObject = realm.createObject(BlogList.class, ((DynamicResultRealmProxyInterface) newObject).realmGet$tab(), false, Collections.<String> emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        DynamicResultRealmProxyInterface realmObjectSource = (DynamicResultRealmProxyInterface) newObject;
        DynamicResultRealmProxyInterface realmObjectCopy = (DynamicResultRealmProxyInterface) realmObject;

        RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = realmObjectSource.realmGet$dynamicList();
        if (dynamicListList != null) {
            RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListRealmList = realmObjectCopy.realmGet$dynamicList();
            dynamicListRealmList.clear();
            for (int i = 0; i < dynamicListList.size(); i++) {
                com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem = dynamicListList.get(i);
                com.dalretec.modellib.data.model.dynamic.DynamicModel cachedulesItem = (DynamicModel) cache.get(dynamicListItem);
                if (cachedulesItem != null) {
                    dynamicListRealmList.add(cachedulesItem);
                } else {
                    dynamicListRealmList.add(DynamicModelRealmProxy.copyOrUpdate(realm, dynamicListItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object straight to the table without building proxies and returns its row index.
     * An object already in this realm's file returns its own row. Otherwise a new row is created
     * with the key, and an existing row with the same key is passed to
     * Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, BlogList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.getProxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(BlogList.class);
        long tableNativePtr = table.getNativePtr();
        DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
        long pkColumnIndex = columnInfo.tabIndex;
        String primaryKeyValue = ((DynamicResultRealmProxyInterface) object).realmGet$tab();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is written, so items that point back here find this row index
        // instead of being inserted again.
        cache.put(object, rowIndex);
        RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = ((DynamicResultRealmProxyInterface) object).realmGet$dynamicList();
        if (dynamicListList != null) {
            OsList dynamicListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dynamicListIndex);
            for (com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem : dynamicListList) {
                // Items already written in this call reuse their cached row index; the others are
                // inserted recursively and return their new row index.
                Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                if (cacheItemIndexDynamicList == null) {
                    cacheItemIndexDynamicList = DynamicModelRealmProxy.insert(realm, dynamicListItem, cache);
                }
                dynamicListOsList.add(cacheItemIndexDynamicList);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the per-object steps of the single insert, with the table, pointer and key column
     * resolved once for the whole batch. Objects already in the cache are skipped, and objects
     * already in this realm are only recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BlogList.class);
        long tableNativePtr = table.getNativePtr();
        DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
        long pkColumnIndex = columnInfo.tabIndex;
        BlogList object = null;
        while (objects.hasNext()) {
            object = (BlogList) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.getProxyState().getRow().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DynamicResultRealmProxyInterface) object).realmGet$tab();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = ((DynamicResultRealmProxyInterface) object).realmGet$dynamicList();
                if (dynamicListList != null) {
                    OsList dynamicListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dynamicListIndex);
                    for (com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem : dynamicListList) {
                        Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                        if (cacheItemIndexDynamicList == null) {
                            cacheItemIndexDynamicList = DynamicModelRealmProxy.insert(realm, dynamicListItem, cache);
                        }
                        dynamicListOsList.add(cacheItemIndexDynamicList);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same key is reused instead of rejected, and its link
     * list is overwritten. With equal lengths each slot is set in place; otherwise the list is
     * cleared and rebuilt. A null source list empties the row's list. For example, 2 stored links
     * and 3 new items give removeAll followed by 3 adds.
     */
    public static long insertOrUpdate(Realm realm, BlogList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.getProxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(BlogList.class);
        long tableNativePtr = table.getNativePtr();
        DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
        long pkColumnIndex = columnInfo.tabIndex;
        String primaryKeyValue = ((DynamicResultRealmProxyInterface) object).realmGet$tab();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Unlike insert, the list handle is opened even when the source list is null, because the
        // stored list must then be cleared.
        OsList dynamicListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dynamicListIndex);
        RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = ((DynamicResultRealmProxyInterface) object).realmGet$dynamicList();
        if (dynamicListList != null && dynamicListList.size() == dynamicListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
            // Elements in the existing list could be moved around if the input list also contains any of them.
            int objects = dynamicListList.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem = dynamicListList.get(i);
                Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                if (cacheItemIndexDynamicList == null) {
                    // Items are inserted or updated recursively, so an item whose key already
                    // exists updates that row instead of throwing.
                    cacheItemIndexDynamicList = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicListItem, cache);
                }
                dynamicListOsList.set(i, cacheItemIndexDynamicList);
            }
        } else {
            dynamicListOsList.removeAll();
            if (dynamicListList != null) {
                for (com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem : dynamicListList) {
                    Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                    if (cacheItemIndexDynamicList == null) {
                        cacheItemIndexDynamicList = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicListItem, cache);
                    }
                    dynamicListOsList.add(cacheItemIndexDynamicList);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that resolves the table lookups once. Objects already in the
     * cache are skipped, and objects already in this realm are only recorded with their own row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BlogList.class);
        long tableNativePtr = table.getNativePtr();
        DynamicResultColumnInfo columnInfo = (DynamicResultColumnInfo) realm.getSchema().getColumnInfo(BlogList.class);
        long pkColumnIndex = columnInfo.tabIndex;
        BlogList object = null;
        while (objects.hasNext()) {
            object = (BlogList) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.getProxyState().getRow().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((DynamicResultRealmProxyInterface) object).realmGet$tab();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList dynamicListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dynamicListIndex);
                RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = ((DynamicResultRealmProxyInterface) object).realmGet$dynamicList();
                if (dynamicListList != null && dynamicListList.size() == dynamicListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
                    // Elements in the existing list could be moved around if the input list also contains any of them.
                    int objects1 = dynamicListList.size();
                    for (int i = 0; i < objects1; i++) {
                        com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem = dynamicListList.get(i);
                        Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                        if (cacheItemIndexDynamicList == null) {
                            cacheItemIndexDynamicList = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicListItem, cache);
                        }
                        dynamicListOsList.set(i, cacheItemIndexDynamicList);
                    }
                } else {
                    dynamicListOsList.removeAll();
                    if (dynamicListList != null) {
                        for (com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem : dynamicListList) {
                            Long cacheItemIndexDynamicList = cache.get(dynamicListItem);
                            if (cacheItemIndexDynamicList == null) {
                                cacheItemIndexDynamicList = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicListItem, cache);
                            }
                            dynamicListOsList.add(cacheItemIndexDynamicList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * unmanaged copy and the shallowest depth at which it was built. An object seen again at the
     * same or a deeper level returns that copy, while one reached at a shallower depth is refilled
     * so its list can go deeper. For example, with maxDepth 1, an object first reached at depth 1
     * gets a null list; reached later at depth 0, it is refilled with items copied at depth 1.
     */
    public static BlogList createDetachedCopy(BlogList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BlogList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BlogList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BlogList)cachedObject.object;
            }
            unmanagedObject = (BlogList)cachedObject.object;
            // Records the shallower depth so later visits at this depth or deeper return the
            // refilled copy.
            cachedObject.minDepth = currentDepth;
        }
        DynamicResultRealmProxyInterface unmanagedCopy = (DynamicResultRealmProxyInterface) unmanagedObject;
        DynamicResultRealmProxyInterface realmSource = (DynamicResultRealmProxyInterface) realmObject;
        // Deep copy of tab
        unmanagedCopy.realmSet$tab(realmSource.realmGet$tab());
        // Deep copy of dynamicList
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of copied, which stops the
            // recursion.
            unmanagedCopy.realmSet$dynamicList(null);
        } else {
            RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> managedlistList = realmSource.realmGet$dynamicList();
            RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> unmanagedlistList = new RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel>();
            // The list is attached before it is filled, so an item that cycles back to this object
            // gets a copy that already holds the list.
            unmanagedCopy.realmSet$dynamicList(unmanagedlistList);
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                DynamicModel item = DynamicModelRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the managed object's link list with the items of newObject and returns the same
     * managed object, leaving the primary key as it is. Each item is taken from the cache or
     * passed to DynamicModelRealmProxy.copyOrUpdate with update forced to true, so linked rows
     * with matching keys are updated as well.
     */
    static BlogList updateDynamicListFrom(Realm realm, BlogList realmObject, BlogList newObject, Map<RealmModel, RealmObjectProxy> cache) {
        DynamicResultRealmProxyInterface realmObjectTarget = (DynamicResultRealmProxyInterface) realmObject;
        DynamicResultRealmProxyInterface realmObjectSource = (DynamicResultRealmProxyInterface) newObject;

        RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListList = realmObjectSource.realmGet$dynamicList();
        RealmList<com.dalretec.modellib.data.model.dynamic.DynamicModel> dynamicListRealmList = realmObjectTarget.realmGet$dynamicList();
        if (dynamicListList != null && dynamicListList.size() == dynamicListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
            // Elements in the existing list could be moved around if the input list also contains any of them.
            int objects = dynamicListList.size();
            for (int i = 0; i < objects; i++) {
                com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem = dynamicListList.get(i);
                com.dalretec.modellib.data.model.dynamic.DynamicModel cachedulesItem = (DynamicModel) cache.get(dynamicListItem);
                if (cachedulesItem != null) {
                    dynamicListRealmList.set(i, cachedulesItem);
                } else {
                    dynamicListRealmList.set(i, DynamicModelRealmProxy.copyOrUpdate(realm, dynamicListItem, true, cache));
                }
            }
        } else {
            // Lengths differ or the source is null: clearing first means a null source leaves an
            // empty list.
            dynamicListRealmList.clear();
            if (dynamicListList != null) {
                for (int i = 0; i < dynamicListList.size(); i++) {
                    com.dalretec.modellib.data.model.dynamic.DynamicModel dynamicListItem = dynamicListList.get(i);
                    com.dalretec.modellib.data.model.dynamic.DynamicModel cachedulesItem = (DynamicModel) cache.get(dynamicListItem);
                    if (cachedulesItem != null) {
                        dynamicListRealmList.add(cachedulesItem);
                    } else {
                        dynamicListRealmList.add(DynamicModelRealmProxy.copyOrUpdate(realm, dynamicListItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-realm object prints a fixed marker instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DynamicResult = proxy[");
        stringBuilder.append("{tab:");
        stringBuilder.append(realmGet$tab() != null ? realmGet$tab() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicList:");
        // Only the list length is printed, never its items.
        stringBuilder.append("RealmList<DynamicModel>[").append(realmGet$dynamicList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm file path, table name and row index, the same values equals compares,
        // so proxies on the same row hash alike. The row index's upper and lower 32 bits are
        // folded together with XOR.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can compare equal; an unmanaged BlogList never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        DynamicResultRealmProxy aDynamicResult = (DynamicResultRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aDynamicResult.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aDynamicResult.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row means a different object.
        if (proxyState.getRow().getIndex() != aDynamicResult.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
