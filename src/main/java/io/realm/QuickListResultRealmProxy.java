/*
 * Maps ProductList objects onto a "QuickListResult" table whose single "data" column is a list of
 * links to "InitConfig_Product". A proxy instance gets its ProxyState and column info from
 * realm$injectObjectContext, and only then can AI and k read and write the list through the row.
 * The static helpers build the expected schema and column info, and they create objects from JSON,
 * copy, insert and detach them. The copy, insert and detach helpers share an identity cache
 * through one call, so each source object maps to one row or copy. List elements go to the
 * matching ProductRealmProxy helper with that same cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

import com.dalretec.modellib.data.model.Product2;
import com.dalretec.modellib.data.model.ProductList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subclass of ProductList whose list accessors go through the row held in bLT instead of plain
 * fields. The static methods take any ProductList and cast it to
 * QuickListResultRealmProxyInterface to reach the list.
 */
public class QuickListResultRealmProxy extends ProductList
    implements RealmObjectProxy, QuickListResultRealmProxyInterface {

    /**
     * Holds the key of the one "data" column, looked up once from the schema; super(1) sizes the
     * base for that single column.
     */
    static final class QuickListResultColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Column key of "data"; every list access in the proxy and in the insert helpers passes
         * this value.
         */
        long bQu;

        QuickListResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuickListResult");
            this.bQu = a("data", objectSchemaInfo);
        }

        /**
         * The call below runs the override further down, so the new instance ends up with the same
         * bQu as src.
         */
        QuickListResultColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new instance built from this one, with the requested mutability.
         */
        @Override
        protected final io.realm.internal.ColumnInfo bT(boolean mutable) {
            return new QuickListResultColumnInfo(this, mutable);
        }

        /**
         * Copies the single column key. Both arguments must be QuickListResultColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final QuickListResultColumnInfo src = (QuickListResultColumnInfo) rawSrc;
            final QuickListResultColumnInfo dst = (QuickListResultColumnInfo) rawDst;
            dst.bQu = src.bQu;
        }
    }

    /**
     * Built once when the class loads, before the static block below runs;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column info cast from the object context; it is set only in realm$injectObjectContext.
     */
    private QuickListResultColumnInfo bQs;
    /**
     * Stays null until realm$injectObjectContext runs, and the early return there makes that setup
     * happen only once per proxy.
     */
    private ProxyState<ProductList> bLT;
    /**
     * Lazily created list wrapper; the first AI call fills it, and later calls return the same
     * object.
     */
    private RealmList<Product2> bQt;

    static {
        // Put the field names into an unmodifiableList
        List<String> fieldNames = new ArrayList<String>(1);
        // Must list the same field names that createExpectedObjectSchemaInfo puts in the schema.
        fieldNames.add("data");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private static final List<String> FIELD_NAMES;

    QuickListResultRealmProxy() {
        bLT.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once after the first call, so a proxy keeps the context it first received
        // even if the shared context changes later.
        if (bLT != null) return;
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        bQs = (QuickListResultColumnInfo) context.getColumnInfo();
        bLT = new ProxyState<ProductList>(this);
        bLT.setRealm$realm(context.getRealm());
        bLT.setRow$realm(context.getRow());
        bLT.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        bLT.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Product2> AI() {
        // This call runs before the cache check, so it happens even when the cached list is
        // returned.
        bLT.St().RA();
        // use the cached value if available
        if (bQt != null) {
            return bQt;
        } else {
            // Reached only on the first call. The row's list at column bQu is wrapped together
            // with the proxy's Realm, and later calls return that wrapper.
            OsList osList = bLT.Su().bz(bQs.bQu);
            bQt = new RealmList<Product2>(com.dalretec.modellib.data.model.Product2.class, osList, bLT.St());
            return bQt;
        }
    }

    @Override
    public void k(RealmList<Product2> value) {
        // When Sy() is true, the value is applied only if Sv() is true and Sw() does not contain
        // "data"; in every other case the setter returns without writing.
        if (bLT.Sy()) {
            if (!bLT.Sv()) {
                return;
            }
            if (!bLT.Sw().contains("data")) {
                // An unmanaged list is replaced by a new list, so the caller's list stays
                // unchanged. Null and already managed items are copied over as they are, and every
                // other item is passed through realm.b first.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) bLT.St();
                    final RealmList<Product2> original = value;
                    value = new RealmList<Product2>();
                    for (Product2 item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.b(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        bLT.St().RA();
        OsList osList = bLT.Su().bz(bQs.bQu);
        // Same size: replace each row in place, otherwise rebuild the list
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Product2 linkedObject : value) {
                // Each element is then cast to RealmObjectProxy, so an element that is not a proxy
                // at this point throws ClassCastException.
                bLT.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product2 linkedObject = value.get(i);
                bLT.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    /**
     * The table name "QuickListResult" and field "data" must match the names in QuickListResultColumnInfo, getSimpleClassName and FIELD_NAMES.
     * The list links to "InitConfig_Product".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The table name and the "data" field here must match QuickListResultColumnInfo and
        // FIELD_NAMES, or the column lookups there find nothing under those names.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuickListResult", 1, 0);
        builder.a("data", RealmFieldType.LIST, "InitConfig_Product");
        return builder.TS();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info from the given schema, reading the "data" key from it.
     */
    public static QuickListResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuickListResultColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "QuickListResult";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The "data" key is excluded when the object is created only if the JSON contains it. A JSON
     * null sets the list to null. An array clears the list and then appends one element per entry,
     * each built by ProductRealmProxy with the same update flag. If the key is missing, the list
     * is left untouched.
     */
    @SuppressWarnings("cast")
    public static ProductList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean
        update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        ProductList obj = realm.createObjectInternal(ProductList.class, true, excludeFields);
        final QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) obj;
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.k(null);
            } else {
                objProxy.AI().clear();
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array entry is not an object,
                    // which aborts the whole call partway through.
                    JSONObject item = array.getJSONObject(i);
                    Product2 realmObj = ProductRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.AI().add(realmObj);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ProductList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain ProductList while streaming, skips any key other than "data", and hands
        // the result to realm.b at the end. For example, {"x":1,"data":[{...}]} skips x and gives
        // a list of one item.
        ProductList obj = new ProductList();
        final QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.k(null);
                } else {
                    // An empty list is set before the array is read, so the AI calls below have a
                    // list to append to.
                    objProxy.k(new RealmList<Product2>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Product2 item = ProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.AI().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The value returned is the result of realm.b, not obj itself.
        return realm.b(obj);
    }

    public static ProductList copyOrUpdate(Realm realm, ProductList object, boolean
        update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is already a proxy is returned unchanged when its Realm has the same
        // path. The thread check comes first, so a same-path object from another thread still
        // throws.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().St() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().St();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this pass returns its earlier copy, which keeps
        // shared references and cycles to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductList) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ProductList copy(Realm realm, ProductList newObject, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again because copy is public and can be called directly, without
        // going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductList) cachedRealmObject;
        } else {
            ProductList realmObject = realm.createObjectInternal(ProductList.class, false, ((List<String>) Collections.<String> emptyList()));
            // The new object goes into the cache before its list is copied. A link back to
            // newObject from inside the list then resolves to realmObject instead of recursing
            // again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            QuickListResultRealmProxyInterface realmObjectSource = (QuickListResultRealmProxyInterface) newObject;
            QuickListResultRealmProxyInterface realmObjectCopy = (QuickListResultRealmProxyInterface) realmObject;
            RealmList<Product2> dataList = realmObjectSource.AI();
            // A null source list leaves the new object's list as it was created; otherwise the
            // list is cleared and refilled in the source's order.
            if (dataList != null) {
                RealmList<Product2> dataRealmList = realmObjectCopy.AI();
                dataRealmList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    Product2 dataItem = dataList.get(i);
                    Product2 cacheitem = (Product2) cache.get(dataItem);
                    if (cacheitem != null) {
                        dataRealmList.add(cacheitem);
                    } else {
                        dataRealmList.add(ProductRealmProxy.copyOrUpdate(realm, dataItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * A proxy already in a Realm at this path returns its row index without writing anything.
     * Otherwise a new row is created, and its key is cached before the list is written, so links
     * back to this object reuse that key.
     */
    public static long insert(Realm realm, ProductList object, Map<RealmModel,
        Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(ProductList.class);
        table.getNativePtr();
        QuickListResultColumnInfo columnInfo = (QuickListResultColumnInfo) realm.getSchema().getColumnInfo(ProductList.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) object;

        RealmList<Product2> dataList = objProxy.AI();
        if (dataList != null) {
            OsList dataOsList = new OsList(table.bL(objKey), columnInfo.bQu);
            for (Product2 dataItem : dataList) {
                // An element seen earlier in this pass reuses its cached key. For example, the
                // list [p, p] inserts p once and adds two links to the same row.
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = ProductRealmProxy.insert(realm, dataItem, cache);
                }
                dataOsList.addRow(cacheItemIndexdata);
            }
        }

        return objKey;
    }

    /**
     * Table and column info are looked up once for the whole iterator. Each element is cast to
     * ProductList, so any other model type throws ClassCastException. Objects already in the cache
     * are skipped, so repeats in the iterator produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.av(ProductList.class);
        table.getNativePtr();
        QuickListResultColumnInfo columnInfo = (QuickListResultColumnInfo) realm.getSchema().getColumnInfo(ProductList.class);
        long objKey;
        while (objects.hasNext()) {
            RealmModel object = null;
            object = (ProductList) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                // A same-Realm proxy only records its existing index, so later links to it resolve
                // without a new row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) object;

            RealmList<Product2> dataList = objProxy.AI();
            if (dataList != null) {
                OsList dataOsList = new OsList(table.bL(objKey), columnInfo.bQu);
                for (Product2 dataItem : dataList) {
                    Long cacheItemIndexdata = cache.get(dataItem);
                    if (cacheItemIndexdata == null) {
                        cacheItemIndexdata = ProductRealmProxy.insert(realm, dataItem, cache);
                    }
                    dataOsList.addRow(cacheItemIndexdata);
                }
            }

        }
    }

    /**
     * Like the single-object insert above, but items go through ProductRealmProxy.insertOrUpdate and the list is matched
     * against its current size.
     */
    public static long insertOrUpdate(Realm realm, ProductList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.av(ProductList.class);
        table.getNativePtr();
        QuickListResultColumnInfo columnInfo = (QuickListResultColumnInfo) realm.getSchema().getColumnInfo(ProductList.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) object;

        OsList dataOsList = new OsList(table.bL(objKey), columnInfo.bQu);
        // The list is read after the OsList is built, so the sizes below can be compared. Unlike
        // insert, a null source list still reaches removeAll, which leaves the stored list empty.
        RealmList<Product2> dataList = objProxy.AI();
        // For example, with 2 source items and 2 stored rows, setRow runs at 0 and 1. Any size
        // mismatch clears the list and appends the items in order.
        if (dataList != null && dataList.size() == dataOsList.size()) {
            // Same size: replace each row in place
            int objects = dataList.size();
            for (int i = 0; i < objects; i++) {
                Product2 dataItem = dataList.get(i);
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = ProductRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                dataOsList.setRow(i, cacheItemIndexdata);
            }
        } else {
            dataOsList.removeAll();
            if (dataList != null) {
            for (Product2 dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = ProductRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                dataOsList.addRow(cacheItemIndexdata);
            }
            }
        }

        return objKey;
    }

    /**
     * Same flow as the batch insert, but each element goes through
     * ProductRealmProxy.insertOrUpdate and is matched by size. objectsSize is named apart from the
     * iterator parameter objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.av(ProductList.class);
        table.getNativePtr();
        QuickListResultColumnInfo columnInfo = (QuickListResultColumnInfo) realm.getSchema().getColumnInfo(ProductList.class);
        long objKey;
        while (objects.hasNext()) {
            RealmModel object = null;
            object = (ProductList) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().St() != null && ((RealmObjectProxy)object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            QuickListResultRealmProxyInterface objProxy = (QuickListResultRealmProxyInterface) object;

            OsList dataOsList = new OsList(table.bL(objKey), columnInfo.bQu);
            RealmList<Product2> dataList = objProxy.AI();
            if (dataList != null && dataList.size() == dataOsList.size()) {
                // Same size: replace each row in place
                int objectsSize = dataList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Product2 dataItem = dataList.get(i);
                    Long cacheItemIndexdata = cache.get(dataItem);
                    if (cacheItemIndexdata == null) {
                        cacheItemIndexdata = ProductRealmProxy.insertOrUpdate(realm, dataItem, cache);
                    }
                    dataOsList.setRow(i, cacheItemIndexdata);
                }
            } else {
                dataOsList.removeAll();
                if (dataList != null) {
                for (Product2 dataItem : dataList) {
                    Long cacheItemIndexdata = cache.get(dataItem);
                    if (cacheItemIndexdata == null) {
                        cacheItemIndexdata = ProductRealmProxy.insertOrUpdate(realm, dataItem, cache);
                    }
                    dataOsList.addRow(cacheItemIndexdata);
                }
                }
            }

        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache records the shallowest depth at
     * which each source was copied. For example, with maxDepth 1 the list is copied at depth 0,
     * and its items are copied at depth 1 with null lists.
     */
    public static ProductList createDetachedCopy(ProductList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductList)cachedObject.object;
            }
            // The object was first seen deeper down, so its list may have been cut off there.
            // Lowering minDepth and refilling the list here lets more of it be copied. For
            // example, a source first seen at depth 2 with maxDepth 2 had a null list, and when it
            // is seen again at depth 1 the list gets filled.
            unmanagedObject = (ProductList)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        QuickListResultRealmProxyInterface unmanagedCopy = (QuickListResultRealmProxyInterface) unmanagedObject;
        QuickListResultRealmProxyInterface realmSource = (QuickListResultRealmProxyInterface) realmObject;
        // Deep copy of data

        if (currentDepth == maxDepth) {
            unmanagedCopy.k(null);
        } else {
            RealmList<Product2> managedlistdata = realmSource.AI();
            RealmList<Product2> unmanagedlistdata = new RealmList<Product2>();
            unmanagedCopy.k(unmanagedlistdata);
            int nextDepth = currentDepth + 1;
            int size = managedlistdata.size();
            for (int i = 0; i < size; i++) {
                Product2 item = ProductRealmProxy.createDetachedCopy(managedlistdata.get(i), nextDepth, maxDepth, cache);
                unmanagedlistdata.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string without reading the list. A valid one with 3
        // links prints "QuickListResult = proxy[{data:RealmList<InitConfig_Product>[3]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuickListResult = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("data:");
        stringBuilder.append("RealmList<InitConfig_Product>[").append(AI().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return bLT;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash the same.
        String realmName = bLT.St().getPath();
        String tableName = bLT.Su().So().getName();
        long rowIndex = bLT.Su().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain ProductList never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        QuickListResultRealmProxy aQuickListResult = (QuickListResultRealmProxy)o;

        String path = bLT.St().getPath();
        String otherPath = aQuickListResult.bLT.St().getPath();
        // A null-safe comparison in which two null paths count as equal; the table name below is
        // compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = bLT.Su().So().getName();
        String otherTableName = aQuickListResult.bLT.Su().So().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper string checks have passed.
        if (bLT.Su().getIndex() != aQuickListResult.bLT.Su().getIndex()) return false;

        return true;
    }

}
