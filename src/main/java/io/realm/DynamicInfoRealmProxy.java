/*
 * Backs a DynamicInfo model object with one row of the DynamicInfo table: the getters and setters
 * read and write the columns whose indexes DynamicInfoColumnInfo looked up from the schema, and
 * dynamicModels is a list of links to DynamicModel rows. Static helpers describe the table (two
 * string columns and one link list), build objects from a JSONObject or a JsonReader stream, copy
 * or insert unmanaged objects into a Realm, and make unmanaged copies down to a depth limit.
 * Nested DynamicModel items go to DynamicModelRealmProxy along with the same identity cache, so a
 * source object reached twice maps to one target. Instance accessors depend on
 * realm$injectObjectContext having filled proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.modellib.data.model.dynamic.DynamicInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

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

@SuppressWarnings("all")
public class DynamicInfoRealmProxy extends DynamicInfo
    implements RealmObjectProxy, DynamicInfoRealmProxyInterface {

    /**
     * Built once at class load by createSchemaInfo and returned unchanged by getSchemaInfo, so
     * every caller shares this one description.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        // Kept in the order the columns are declared in createSchemaInfo, and wrapped unmodifiable
        // so callers of getFieldNames cannot alter the shared list.
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("title");
        fieldNames.add("subtitle");
        fieldNames.add("dynamicModels");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Caches the column index of each field, resolved by name from the "DynamicInfo" object
     * schema, so accessors address columns by number. A new field needs an index field here, an
     * addColumnDetails call in the first constructor and a line in copy(src, dst).
     */
    static final class DynamicInfoColumnInfo extends io.realm.internal.ColumnInfo {
        long titleColumnIndex;
        long subtitleColumnIndex;
        long dynamicModelsColumnIndex;

        DynamicInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicInfo");
            this.titleColumnIndex = addColumnDetails("title", objectSchemaInfo);
            this.subtitleColumnIndex = addColumnDetails("subtitle", objectSchemaInfo);
            this.dynamicModelsColumnIndex = addColumnDetails("dynamicModels", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor receives the mutable flag,
         * then copy(src, this) transfers the three indexes.
         */
        DynamicInfoColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo copy(boolean mutable) {
            return new DynamicInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to DynamicInfoColumnInfo, so another ColumnInfo type throws
         * ClassCastException; an index field left out of this method stays 0 in the copy.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final DynamicInfoColumnInfo src = (DynamicInfoColumnInfo) rawSrc;
            final DynamicInfoColumnInfo dst = (DynamicInfoColumnInfo) rawDst;
            dst.titleColumnIndex = src.titleColumnIndex;
            dst.subtitleColumnIndex = src.subtitleColumnIndex;
            dst.dynamicModelsColumnIndex = src.dynamicModelsColumnIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; then holds the column indexes taken from the
     * object context.
     */
    private DynamicInfoColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded field names; null until
     * realm$injectObjectContext runs, and every getter and setter dereferences it.
     */
    private ProxyState<DynamicInfo> proxyState;
    /**
     * Wrapper made by the first getDynamicModels call and returned by later ones.
     */
    private RealmList<DynamicModel> dynamicModelsList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it when
     * this line runs, or a NullPointerException follows.
     */
    DynamicInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the context captured by the first call stays in place;
        // nothing else in this class reassigns proxyState.
        if (proxyState != null) {
            return;
        }
        // Everything is read from the current BaseRealm.objectContext, so that context has to
        // describe this DynamicInfo row when the proxy is set up; a column info of another type
        // fails the cast below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DynamicInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DynamicInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        // The getters and setters call proxyState.St().RA() before touching the row, except on the
        // early-return paths of the setters; the value read at titleColumnIndex is cast to String.
        proxyState.St().RA();
        return (java.lang.String) proxyState.Su().bH(columnInfo.titleColumnIndex);
    }

    @Override
    public void setTitle(String value) {
        // The write path depends on proxyState.Sy(). When it is true, the call returns without
        // writing if Sv() is false, and otherwise writes through the row's table using the row
        // index and a trailing true argument. When it is false, RA() runs first and the row is
        // written directly. In both paths a null value selects a separate null-writing call
        // instead of the string one.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            Row row = proxyState.Su();
            if (value == null) {
                row.So().c(columnInfo.titleColumnIndex, row.getIndex(), true);
            } else {
                row.So().a(columnInfo.titleColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.St().RA();
            if (value == null) {
                proxyState.Su().by(columnInfo.titleColumnIndex);
            } else {
                proxyState.Su().c(columnInfo.titleColumnIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
        proxyState.St().RA();
        return (java.lang.String) proxyState.Su().bH(columnInfo.subtitleColumnIndex);
    }

    @Override
    public void setSubtitle(String value) {
        // Same two paths as setTitle, aimed at subtitleColumnIndex.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            Row row = proxyState.Su();
            if (value == null) {
                row.So().c(columnInfo.subtitleColumnIndex, row.getIndex(), true);
            } else {
                row.So().a(columnInfo.subtitleColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.St().RA();
            if (value == null) {
                proxyState.Su().by(columnInfo.subtitleColumnIndex);
            } else {
                proxyState.Su().c(columnInfo.subtitleColumnIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DynamicModel> getDynamicModels() {
        // RA() runs on every call, even when the cached wrapper is returned.
        proxyState.St().RA();
        // The wrapper around the row's list at dynamicModelsColumnIndex is built once per proxy,
        // so repeated calls return the same RealmList instance.
        if (dynamicModelsList != null) {
            return dynamicModelsList;
        } else {
            OsList osList = proxyState.Su().bz(columnInfo.dynamicModelsColumnIndex);
            dynamicModelsList = new RealmList<DynamicModel>(DynamicModel.class, osList, proxyState.St());
            return dynamicModelsList;
        }
    }

    @Override
    public void setDynamicModels(RealmList<DynamicModel> value) {
        // In the Sy() path the call does nothing when Sv() is false or when Sw() contains
        // "dynamicModels"; only this path rewrites unmanaged items before linking.
        if (proxyState.Sy()) {
            if (!proxyState.Sv()) {
                return;
            }
            if (proxyState.Sw().contains("dynamicModels")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.isManaged()) {
                // Cast to Realm, so this path requires the proxy's Realm to be a Realm instance;
                // any other BaseRealm type throws ClassCastException.
                final Realm realm = (Realm) proxyState.St();
                final RealmList<DynamicModel> original = value;
                value = new RealmList<DynamicModel>();
                for (DynamicModel item : original) {
                    // Null entries and managed entries are kept as they are; other entries are
                    // replaced with the result of realm.b. The results go into a new list, so the
                    // caller's list object keeps its original contents.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        proxyState.St().RA();
        OsList osList = proxyState.Su().bz(columnInfo.dynamicModelsColumnIndex);
        // Same length means the stored links are overwritten position by position with setRow; a
        // different length empties the stored list and appends in order. Example: 3 stored links
        // and a new list of 3 give three setRow calls; 3 stored and a new list of 2 give removeAll
        // then two addRow calls. A null value only empties the list, since the size check is
        // skipped and the else branch returns right after removeAll.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each item must be a RealmObjectProxy here, and the list stores the index of that
                // item's own row.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().Su().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares the DynamicInfo table: title and subtitle as string properties and
        // dynamicModels as a list linked to the DynamicModel table. These names must stay in step
        // with FIELD_NAMES, the addColumnDetails lookups and the JSON keys read below.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DynamicInfo", 3, 0);
        builder.b("title", RealmFieldType.STRING, false, false, false);
        builder.b("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("dynamicModels", RealmFieldType.LIST, "DynamicModel");
        return builder.TS();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Resolves column indexes against the given schema, which must contain a "DynamicInfo" object
     * schema with the three fields declared in createSchemaInfo.
     */
    public static DynamicInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicInfoColumnInfo(schemaInfo);
    }

    /**
     * Matches the literal used in createSchemaInfo and DynamicInfoColumnInfo; changing one without
     * the others breaks the lookups.
     */
    public static String getTableName() {
        return "DynamicInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates the managed object first and then applies only the keys present in json: a key
     * holding JSON null sets the field to null, and a missing key leaves the field as created. The
     * update flag is used only when creating nested DynamicModel objects.
     */
    @SuppressWarnings("cast")
    public static DynamicInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON carries dynamicModels, that name goes to createObjectInternal in the
        // excluded list; the list is then filled from the JSON array below.
        if (json.has("dynamicModels")) {
            excludeFields.add("dynamicModels");
        }
        DynamicInfo obj = realm.createObjectInternal(DynamicInfo.class, true, excludeFields);
        final DynamicInfoRealmProxyInterface objProxy = (DynamicInfoRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.setTitle(null);
            } else {
                objProxy.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.setSubtitle(null);
            } else {
                objProxy.setSubtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("dynamicModels")) {
            if (json.isNull("dynamicModels")) {
                objProxy.setDynamicModels(null);
            } else {
                // The stored list is cleared and refilled from the array in order, so an array of
                // two objects leaves two links whatever was there before. Each element must be a
                // JSON object, since getJSONObject throws JSONException otherwise.
                objProxy.getDynamicModels().clear();
                JSONArray array = json.getJSONArray("dynamicModels");
                for (int i = 0; i < array.length(); i++) {
                    DynamicModel item = DynamicModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getDynamicModels().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DynamicInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads into a new plain DynamicInfo rather than a managed object, and only after the
        // whole JSON object is consumed passes it to realm.b, whose result is returned.
        DynamicInfo obj = new DynamicInfo();
        final DynamicInfoRealmProxyInterface objProxy = (DynamicInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Names other than title, subtitle and dynamicModels have their values skipped, so unknown
        // keys are ignored.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A JSON null must be consumed with skipValue before moving on; leaving it in the
                // stream would make the next nextName call fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.setTitle(null);
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setSubtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.setSubtitle(null);
                }
            } else if (name.equals("dynamicModels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setDynamicModels(null);
                } else {
                    // Starts from a new empty list and adds one DynamicModel per array element;
                    // DynamicModelRealmProxy.createUsingJsonStream has to consume exactly one
                    // element per call, or the loop and endArray go out of step.
                    objProxy.setDynamicModels(new RealmList<DynamicModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DynamicModel item = DynamicModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getDynamicModels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.b(obj);
    }

    /**
     * Returns the object itself when it is a proxy attached to a Realm with the same path as
     * realm; otherwise returns the copy already recorded in cache for it, or makes one with copy.
     * The update flag is only passed on.
     */
    public static DynamicInfo copyOrUpdate(Realm realm, DynamicInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().St() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().St();
                // The thread check comes before the path check, so an object from a Realm on
                // another thread throws IllegalArgumentException even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed DynamicInfo and fills it from newObject; the cache check repeats the one
     * in copyOrUpdate, so direct callers also reuse an earlier copy.
     */
    public static DynamicInfo copy(Realm realm, DynamicInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicInfo) cachedRealmObject;
        } else {
            DynamicInfo realmObject = realm.createObjectInternal(DynamicInfo.class, false, Collections.<String>emptyList());
            // Recorded before the list is copied, so a DynamicModel that leads back to this source
            // finds the existing copy in cache instead of starting another one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final DynamicInfoRealmProxyInterface realmObjectSource = (DynamicInfoRealmProxyInterface) newObject;
            final DynamicInfoRealmProxyInterface realmObjectCopy = (DynamicInfoRealmProxyInterface) realmObject;
            realmObjectCopy.setTitle(realmObjectSource.getTitle());
            realmObjectCopy.setSubtitle(realmObjectSource.getSubtitle());

            RealmList<DynamicModel> dynamicModelsList = realmObjectSource.getDynamicModels();
            // A null source list leaves the new object's list untouched; otherwise the target list
            // is cleared and rebuilt in source order, using a cached copy for items already copied
            // and DynamicModelRealmProxy.copyOrUpdate for the rest.
            if (dynamicModelsList != null) {
                RealmList<DynamicModel> dynamicModelRealmList = realmObjectCopy.getDynamicModels();
                dynamicModelRealmList.clear();
                for (int i = 0; i < dynamicModelsList.size(); i++) {
                    DynamicModel dynamicModelsItem = dynamicModelsList.get(i);
                    DynamicModel cacheDynamicModel = (DynamicModel) cache.get(dynamicModelsItem);
                    if (cacheDynamicModel != null) {
                        dynamicModelRealmList.add(cacheDynamicModel);
                    } else {
                        dynamicModelRealmList.add(DynamicModelRealmProxy.copyOrUpdate(realm, dynamicModelsItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged object straight into the table without making a proxy and returns its
     * row index. An object already attached to a Realm with the same path returns its existing row
     * index and nothing is written.
     */
    public static long insert(Realm realm, DynamicInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().St() != null && ((RealmObjectProxy) object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.getTable(DynamicInfo.class);
        long tableNativePtr = table.getNativePtr();
        DynamicInfoColumnInfo columnInfo = (DynamicInfoColumnInfo) realm.getSchema().getColumnInfo(DynamicInfo.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded in cache before the links are written, so a later lookup of this object in the
        // shared cache finds this row.
        cache.put(object, rowIndex);
        DynamicInfoRealmProxyInterface objectProxy = (DynamicInfoRealmProxyInterface) object;
        String realmGet$title = objectProxy.getTitle();
        // Null strings are not written at all, whereas insertOrUpdate writes an explicit null.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$subtitle = objectProxy.getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, realmGet$subtitle, false);
        }

        RealmList<DynamicModel> dynamicModelsList = objectProxy.getDynamicModels();
        if (dynamicModelsList != null) {
            // Links are appended in list order; items already in cache reuse their row index and
            // the rest go through DynamicModelRealmProxy.insert with the same cache.
            OsList dynamicModelsOsList = new OsList(table.bL(rowIndex), columnInfo.dynamicModelsColumnIndex);
            for (DynamicModel dynamicModelsItem : dynamicModelsList) {
                Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                if (cacheItemIndexdynamicModels == null) {
                    cacheItemIndexdynamicModels = DynamicModelRealmProxy.insert(realm, dynamicModelsItem, cache);
                }
                dynamicModelsOsList.addRow(cacheItemIndexdynamicModels);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to a sequence, looking up the table, its pointer and
     * the column info once for the whole batch. Objects already in cache are skipped, and objects
     * attached to a Realm at the same path only have their existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DynamicInfo.class);
        long tableNativePtr = table.getNativePtr();
        DynamicInfoColumnInfo columnInfo = (DynamicInfoColumnInfo) realm.getSchema().getColumnInfo(DynamicInfo.class);
        DynamicInfo object = null;
        while (objects.hasNext()) {
            // Every element must be a DynamicInfo, or the cast throws ClassCastException.
            object = (DynamicInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().St() != null && ((RealmObjectProxy) object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            DynamicInfoRealmProxyInterface objectProxy = (DynamicInfoRealmProxyInterface) object;
            String realmGet$title = objectProxy.getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$subtitle = objectProxy.getSubtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, realmGet$subtitle, false);
            }

            RealmList<DynamicModel> dynamicModelsList = objectProxy.getDynamicModels();
            if (dynamicModelsList != null) {
                OsList dynamicModelsOsList = new OsList(table.bL(rowIndex), columnInfo.dynamicModelsColumnIndex);
                for (DynamicModel dynamicModelsItem : dynamicModelsList) {
                    Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                    if (cacheItemIndexdynamicModels == null) {
                        cacheItemIndexdynamicModels = DynamicModelRealmProxy.insert(realm, dynamicModelsItem, cache);
                    }
                    dynamicModelsOsList.addRow(cacheItemIndexdynamicModels);
                }
            }
        }
    }

    /**
     * Follows insert but writes both strings unconditionally, storing an explicit null for a null
     * value, and reconciles the link list instead of only appending. Like insert, an unmanaged
     * object gets a new row from OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, DynamicInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().St() != null && ((RealmObjectProxy) object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().Su().getIndex();
        }
        Table table = realm.getTable(DynamicInfo.class);
        long tableNativePtr = table.getNativePtr();
        DynamicInfoColumnInfo columnInfo = (DynamicInfoColumnInfo) realm.getSchema().getColumnInfo(DynamicInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        DynamicInfoRealmProxyInterface objectProxy = (DynamicInfoRealmProxyInterface) object;
        String realmGet$title = objectProxy.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
        }
        String realmGet$subtitle = objectProxy.getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, false);
        }

        // If the source list has the same length as the row's stored list, links are overwritten
        // by position with setRow; otherwise the stored list is emptied and rebuilt in order, and
        // a null source list leaves it empty. Example: source and stored lists both empty give
        // sizes 0 and 0, so the setRow loop runs zero times.
        OsList dynamicModelsOsList = new OsList(table.bL(rowIndex), columnInfo.dynamicModelsColumnIndex);
        RealmList<DynamicModel> dynamicModelsList = objectProxy.getDynamicModels();
        if (dynamicModelsList != null && dynamicModelsList.size() == dynamicModelsOsList.size()) {
            int objectsCount = dynamicModelsList.size();
            for (int i = 0; i < objectsCount; i++) {
                DynamicModel dynamicModelsItem = dynamicModelsList.get(i);
                Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                if (cacheItemIndexdynamicModels == null) {
                    // Items not yet in cache go through DynamicModelRealmProxy.insertOrUpdate with
                    // the shared cache.
                    cacheItemIndexdynamicModels = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicModelsItem, cache);
                }
                dynamicModelsOsList.setRow(i, cacheItemIndexdynamicModels);
            }
        } else {
            dynamicModelsOsList.removeAll();
            if (dynamicModelsList != null) {
                for (DynamicModel dynamicModelsItem : dynamicModelsList) {
                    Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                    if (cacheItemIndexdynamicModels == null) {
                        cacheItemIndexdynamicModels = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicModelsItem, cache);
                    }
                    dynamicModelsOsList.addRow(cacheItemIndexdynamicModels);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object steps, with the table, its pointer and the
     * column info looked up once and objects already in cache skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DynamicInfo.class);
        long tableNativePtr = table.getNativePtr();
        DynamicInfoColumnInfo columnInfo = (DynamicInfoColumnInfo) realm.getSchema().getColumnInfo(DynamicInfo.class);
        DynamicInfo object = null;
        while (objects.hasNext()) {
            object = (DynamicInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // An object attached to a Realm at the same path is not rewritten; only its existing
            // row index is recorded in cache.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().St() != null && ((RealmObjectProxy) object).realmGet$proxyState().St().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().Su().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            DynamicInfoRealmProxyInterface objectProxy = (DynamicInfoRealmProxyInterface) object;
            String realmGet$title = objectProxy.getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
            }
            String realmGet$subtitle = objectProxy.getSubtitle();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColumnIndex, rowIndex, false);
            }

            OsList dynamicModelsOsList = new OsList(table.bL(rowIndex), columnInfo.dynamicModelsColumnIndex);
            RealmList<DynamicModel> dynamicModelsList = objectProxy.getDynamicModels();
            if (dynamicModelsList != null && dynamicModelsList.size() == dynamicModelsOsList.size()) {
                int objectsCount = dynamicModelsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    DynamicModel dynamicModelsItem = dynamicModelsList.get(i);
                    Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                    if (cacheItemIndexdynamicModels == null) {
                        cacheItemIndexdynamicModels = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicModelsItem, cache);
                    }
                    dynamicModelsOsList.setRow(i, cacheItemIndexdynamicModels);
                }
            } else {
                dynamicModelsOsList.removeAll();
                if (dynamicModelsList != null) {
                    for (DynamicModel dynamicModelsItem : dynamicModelsList) {
                        Long cacheItemIndexdynamicModels = cache.get(dynamicModelsItem);
                        if (cacheItemIndexdynamicModels == null) {
                            cacheItemIndexdynamicModels = DynamicModelRealmProxy.insertOrUpdate(realm, dynamicModelsItem, cache);
                        }
                        dynamicModelsOsList.addRow(cacheItemIndexdynamicModels);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged DynamicInfo from a managed one, following dynamicModels links until
     * currentDepth reaches maxDepth. cache maps each source to its copy and the smallest depth at
     * which that copy was filled.
     */
    public static DynamicInfo createDetachedCopy(DynamicInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DynamicInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DynamicInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source met again at the same or greater depth returns the existing copy untouched;
            // met at a smaller depth, the same copy is refilled with the deeper links and its
            // recorded depth lowered. Example: with maxDepth 1, an object first reached at depth 1
            // gets a null list; reached later at depth 0, 0 is below 1, so it is refilled with its
            // items.
            if (currentDepth >= cachedObject.minDepth) {
                return (DynamicInfo) cachedObject.object;
            }
            unmanagedObject = (DynamicInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        DynamicInfoRealmProxyInterface unmanagedCopy = (DynamicInfoRealmProxyInterface) unmanagedObject;
        DynamicInfoRealmProxyInterface realmSource = (DynamicInfoRealmProxyInterface) realmObject;

        unmanagedCopy.setTitle(realmSource.getTitle());
        unmanagedCopy.setSubtitle(realmSource.getSubtitle());

        // At maxDepth the list is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setDynamicModels(null);
        } else {
            RealmList<DynamicModel>
                    managedDynamicModelsList = realmSource.getDynamicModels();
            RealmList<DynamicModel> unmanageddynamicModelsList = new RealmList<>();
            unmanagedCopy.setDynamicModels(unmanageddynamicModelsList);
            // Items are copied one level deeper, in source order, with the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedDynamicModelsList.size();
            for (int i = 0; i < size; i++) {
                DynamicModel item = DynamicModelRealmProxy.createDetachedCopy(managedDynamicModelsList.get(i), nextDepth, maxDepth, cache);
                unmanageddynamicModelsList.add(item);
            }
        }

        return unmanagedObject;
    }


    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints the fixed text "Invalid object" instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null strings print as the text null and the list appears only as its size: a title "A",
        // no subtitle and two links give DynamicInfo =
        // proxy[{title:A},{subtitle:null},{dynamicModels:RealmList<DynamicModel>[2]}].
        StringBuilder stringBuilder = new StringBuilder("DynamicInfo = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamicModels:");
        stringBuilder.append("RealmList<DynamicModel>[").append(getDynamicModels().size()).append("]");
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
        // Built from the Realm path, the table name and the row index, the same three values
        // equals compares, so equal proxies hash alike. Starts at 17 and multiplies by 31 before
        // adding each part; a null path or name adds 0.
        String realmName = proxyState.St().getPath();
        String tableName = proxyState.Su().So().getName();
        long rowIndex = proxyState.Su().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row 5 the
        // high half is 0, so this step adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain DynamicInfo never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        DynamicInfoRealmProxy aDynamicInfo = (DynamicInfoRealmProxy)o;

        // Two different proxy instances for the same row of the same Realm file and table are
        // equal; a differing path, table name or row index makes them unequal.
        String path = proxyState.St().getPath();
        String otherPath = aDynamicInfo.proxyState.St().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.Su().So().getName();
        String otherTableName = aDynamicInfo.proxyState.Su().So().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.Su().getIndex() != aDynamicInfo.proxyState.Su().getIndex()) return false;

        return true;
    }

}
