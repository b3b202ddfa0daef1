/*
 * Maps the AccountExtra model onto a Realm table named "InitConfig" that has an int primary key
 * _id, two single links, four lists of linked objects and one list of strings. Each proxy instance
 * is bound to one row. realm$injectObjectContext takes the realm, the row and the column indices
 * from the thread's object context, and every accessor then reads or writes that row through
 * proxyState; the list getters cache their RealmList wrappers. Static helpers build the expected
 * schema and the column indices, create or update rows from a JSONObject or a JsonReader, copy
 * unmanaged graphs in (copyOrUpdate, copy, update), bulk-write them (insert and insertOrUpdate,
 * each with a list form) and copy managed graphs out (createDetachedCopy). The copy, insert and
 * detach walks pass one identity cache through the nested proxies, so an object reached twice maps
 * to a single row or a single copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.Config;
import com.dalretec.modellib.data.model.Icon;
import com.dalretec.modellib.data.model.Product2;
import com.dalretec.modellib.data.model.Tab;
import com.dalretec.modellib.data.model.Upgrade;

/**
 * Extends the model class, so a managed row can be handed out wherever an AccountExtra is
 * expected. The static helpers also cast plain AccountExtra instances to
 * InitConfigRealmProxyInterface, so that interface gives them typed field access on both managed
 * proxies and unmanaged objects.
 */
public class InitConfigRealmProxy extends AccountExtra
        implements InitConfigRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. It
     * does not depend on FIELD_NAMES, so it does not matter that it is initialised before the
     * static block below.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in the same order the schema builder declares them. The list is made
     * read-only in the static block, so callers of getFieldNames cannot change the shared
     * instance.
     */
    private static final List<String> FIELD_NAMES;
    static { 
        // Capacity 9 equals the number of persisted properties declared in
        // createExpectedObjectSchemaInfo. Keep the two lists in step when a property is added.
        List<String> fieldNames = new ArrayList<>(9);
        fieldNames.add("_id");
        fieldNames.add("config");
        fieldNames.add("upgrade");
        fieldNames.add("hometab");
        fieldNames.add("blogtab");
        fieldNames.add("livetab");
        fieldNames.add("products");
        fieldNames.add("hotcellbutton");
        fieldNames.add("initConfigIcons");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this row's table, taken from the object context. Every accessor reads
     * its column index from here rather than from the schema.
     */
    private InitConfigColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded-field names. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<AccountExtra> proxyState;
    /**
     * The list fields are built by the first getter call and then reused. Repeated calls such as
     * getHometab therefore return the same wrapper over the row's list column, not a new one each
     * time.
     */
    private RealmList<Tab> hometabList;
    private RealmList<Tab> blogtabList;
    private RealmList<Tab> livetabList;
    private RealmList<Product2> productsList;
    /**
     * Holds string values instead of links, so its getter uses getValueList with STRING_LIST
     * instead of getModelList.
     */
    private RealmList<String> hotcellbuttonList;
    private RealmList<Icon> initConfigIconsList;

    /**
     * Package-private. The static helpers call it only after objectContext.set has bound a row. It
     * requires proxyState to be non-null when the body runs, and it ends the construction phase,
     * so setter calls made after this point take the managed-row branch instead of the
     * default-value branch.
     */
    InitConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The method is idempotent. A second call returns early and keeps the first context, so a
        // proxy stays bound to the row it was first created for.
        if (this.proxyState != null) {
            return;
        }

        // The context is per-thread state. The static helpers fill it with objectContext.set just
        // before constructing a proxy and clear it in a finally block afterwards. Reading it here
        // is what ties the new proxy to that realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InitConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountExtra>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the object is under construction. The setters use
        // them to decide whether a construction-time assignment is written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // The realm is checked before the row is read, so a getter call on an unusable realm fails
        // here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored and read as a long. Narrowing it to int matches the model's int
        // key, which means only values that fit in an int survive the round trip.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Outside construction, this setter always throws after validating the realm. During
     * construction it returns without writing anything, so the key has to be supplied when the row
     * is created, as copy does by passing getId() to createObjectInternal.
     */
    @Override
    public void setId(int value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @Override
    public Config getConfig() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column comes back as null rather than as an object over a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.configIndex)) {
            return null;
        }
        // Builds a new Config proxy over the linked row on every call. Two calls therefore return
        // distinct objects that refer to the same row, and those objects are equal only as far as
        // the Config proxy's equals says.
        return proxyState.getRealm$realm().get(Config.class, proxyState.getRow$realm().getLink(columnInfo.configIndex), false, Collections.<String>emptyList());
    }

    /**
     * This setter has two modes. While the object is under construction, it honours the
     * default-value flag and the excluded fields and copies an unmanaged value into the realm
     * first. Afterwards, it validates the realm and either clears the link or points it at the
     * value's row.
     */
    @Override
    public void setConfig(Config value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, as with the false passed to
            // createObjectInternal in copy, any assignment made during construction is dropped
            // here and the link stays as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists here every field that the JSON contains. That
            // keeps a construction-time value out of the row, because the JSON value is written
            // right after construction.
            if (proxyState.getExcludeFields$realm().contains("config")) {
                return;
            }
            // Only a managed row has an index that a link column can hold. An unmanaged Config is
            // therefore copied into this realm first, and its managed copy is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            // In the construction branch the link is written through the row's table using this
            // row's index. The managed branch below calls setLink on the row itself.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.configIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.configIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // This path is taken after construction. The link is cleared for null and otherwise
        // replaced; no copying of unmanaged values happens here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.configIndex);
            return;
        }
        // The value is vetted by checkValidObject before the cast and before its row index is read
        // for the link.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.configIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public Upgrade getUpgrade() {
        // Same null-link handling as getConfig, applied to upgradeIndex and returning an Upgrade
        // proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.upgradeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Upgrade.class, proxyState.getRow$realm().getLink(columnInfo.upgradeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setConfig. The construction branch filters on the default-value flag and the
     * "upgrade" exclusion and copies an unmanaged Upgrade in; the managed branch sets or clears
     * the link.
     */
    @Override
    public void setUpgrade(Upgrade value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("upgrade")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.upgradeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.upgradeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.upgradeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.upgradeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public RealmList<Tab> getHometab() {
        // The realm is validated even when the cached wrapper is returned, so a stale realm fails
        // on every call and not only on the first.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hometabList != null) {
            return hometabList;
        } else {
            // The first call wraps the row's link-list column. The RealmList is backed by that
            // OsList, so later changes to the column show through the cached instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hometabIndex);
            hometabList = new RealmList<Tab>(Tab.class, osList, proxyState.getRealm$realm());
            return hometabList;
        }
    }

    @Override
    public void setHometab(RealmList<Tab> value) {
        // Unlike setConfig, the construction branch does not return after preparing the value.
        // Once the filters pass, it falls through to the write code below, which is shared with
        // the managed case.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hometab")) {
                return;
            }
            // An unmanaged list is rebuilt item by item into a new list. Null and already-managed
            // items are kept as they are, and the rest are copied in with copyToRealm, so
            // unmanaged tabs have rows before the write loop reads their indices. The caller's
            // list itself is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tab> original = value;
                value = new RealmList<Tab>();
                for (Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both modes reach this point. The write goes to the row's link-list column directly
        // rather than through the cached hometabList wrapper; both refer to the same column.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.hometabIndex);

        // If the lists are of the same size, set each element in place.
        if (value != null && value.size() == links.size()) {
            // Example: with stored [a,b,c] and value [d,e,f], the result is three setRow calls and
            // no removal. With value [d,e] the size test fails, the list is cleared, and two
            // addRow calls follow.
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // If the list doesn't match in size, we just clear it and re-add all objects again.
            links.removeAll();
            // A null value has already cleared the column at this point, so passing null empties
            // the list rather than leaving it untouched.
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is vetted by checkValidObject before its row index is appended, so
                // the order of the value list becomes the stored order.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Tab> getBlogtab() {
        // Same cached-wrapper logic as getHometab, over blogtabIndex.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (blogtabList != null) {
            return blogtabList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.blogtabIndex);
            blogtabList = new RealmList<Tab>(Tab.class, osList, proxyState.getRealm$realm());
            return blogtabList;
        }
    }

    @Override
    public void setBlogtab(RealmList<Tab> value) {
        // Same two-mode flow as setHometab, with "blogtab" as the excluded-field name. After the
        // filters it falls through to the shared write code.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("blogtab")) {
                return;
            }
            // An unmanaged list is rebuilt into a new one, with unmanaged tabs copied into the
            // realm and managed or null items kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tab> original = value;
                value = new RealmList<Tab>();
                for (Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Writes go to the blogtab column of this row. Example: stored 2 tabs and a value of 2
        // tabs means in-place replacement; a value of 0 tabs clears the column.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.blogtabIndex);

        // If the lists are of the same size, set each element in place.
        if (value != null && value.size() == links.size()) {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // If the list doesn't match in size, we just clear it and re-add all objects again.
            links.removeAll();
            // A null value leaves the blogtab column empty.
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Tab> getLivetab() {
        // Same cached-wrapper logic as getHometab, over livetabIndex.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (livetabList != null) {
            return livetabList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.livetabIndex);
            livetabList = new RealmList<Tab>(Tab.class, osList, proxyState.getRealm$realm());
            return livetabList;
        }
    }

    @Override
    public void setLivetab(RealmList<Tab> value) {
        // Same two-mode flow as setHometab, with "livetab" as the excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("livetab")) {
                return;
            }
            // Unmanaged tabs are copied into the realm before their indices are written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tab> original = value;
                value = new RealmList<Tab>();
                for (Tab item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes overwrite the list position by position; otherwise the list is cleared and
        // rebuilt in the value's order.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.livetabIndex);

        // If the lists are of the same size, set each element in place.
        if (value != null && value.size() == links.size()) {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // If the list doesn't match in size, we just clear it and re-add all objects again.
            links.removeAll();
            // A null value leaves the livetab column empty.
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Product2> getProducts() {
        // Same cached-wrapper logic, over productsIndex, typed as Product2.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsList != null) {
            return productsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
            productsList = new RealmList<Product2>(Product2.class, osList, proxyState.getRealm$realm());
            return productsList;
        }
    }

    @Override
    public void setProducts(RealmList<Product2> value) {
        // Same two-mode flow as setHometab, for Product2 elements and the "products" exclusion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            // Unmanaged Product2 items are copied into the realm. Null and managed items are kept
            // as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Product2> original = value;
                value = new RealmList<Product2>();
                for (Product2 item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes give in-place setRow calls. Any other size, or null, goes through removeAll.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);

        // If the lists are of the same size, set each element in place.
        if (value != null && value.size() == links.size()) {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // If the list doesn't match in size, we just clear it and re-add all objects again.
            links.removeAll();
            // A null value leaves the products column empty.
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<String> getHotcellbutton() {
        // The wrapper is built from a STRING_LIST value list, not a link list, and is cached like
        // the others.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hotcellbuttonList != null) {
            return hotcellbuttonList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.hotcellbuttonIndex, RealmFieldType.STRING_LIST);
            hotcellbuttonList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return hotcellbuttonList;
        }
    }

    @Override
    public void setHotcellbutton(RealmList<String> value) {
        // Unlike the link-list setters, an unmanaged list of strings needs no copying into the
        // realm. The construction branch only applies the two filters and then falls through.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hotcellbutton")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.hotcellbuttonIndex, RealmFieldType.STRING_LIST);
        // There is no in-place path for value lists: the column is always cleared and refilled.
        // Example: stored ["x","y"] and value ["z", null] ends as ["z", null].
        osList.removeAll();
        // A null value leaves the column empty.
        if (value == null) {
            return;
        }
        for (String item : value) {
            // Null elements are written with addNull. The schema declares this value list with
            // false as its required flag, so null elements can be stored.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public RealmList<Icon> getInitConfigIcons() {
        // Same cached-wrapper logic, over initConfigIconsIndex, typed as Icon.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (initConfigIconsList != null) {
            return initConfigIconsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.initConfigIconsIndex);
            initConfigIconsList = new RealmList<Icon>(Icon.class, osList, proxyState.getRealm$realm());
            return initConfigIconsList;
        }
    }

    @Override
    public void setInitConfigIcons(RealmList<Icon> value) {
        // Same two-mode flow as setHometab, for Icon elements and the "initConfigIcons" exclusion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("initConfigIcons")) {
                return;
            }
            // Unmanaged Icon items are copied into the realm before the shared write loop reads
            // their row indices.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Icon> original = value;
                value = new RealmList<Icon>();
                for (Icon item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes overwrite positions in place; other sizes clear the list and append.
        // Example: 1 stored icon and 3 new icons means removeAll followed by three addRow calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.initConfigIconsIndex);

        // If the lists are of the same size, set each element in place.
        if (value != null && value.size() == links.size()) {
            for (int i = 0, size = value.size(); i < size; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // If the list doesn't match in size, we just clear it and re-add all objects again.
            links.removeAll();
            // A null value leaves the initConfigIcons column empty.
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: 9 persisted properties and 0 computed ones, under
     * the class name "InitConfig". Link properties name their target tables by table name, so
     * those strings must match the names the related proxies register.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InitConfig", 9, 0);
        // The three true flags make _id the primary key, indexed and required. This matches setId
        // rejecting changes and the stream parser rejecting a null _id.
        builder.addPersistedProperty("_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("config", RealmFieldType.OBJECT, "InitConfig_Config");
        builder.addPersistedLinkProperty("upgrade", RealmFieldType.OBJECT, "InitConfig_Upgrade");
        // hometab, blogtab and livetab all target the same InitConfig_Tab table. They are three
        // independent lists of rows of that type.
        builder.addPersistedLinkProperty("hometab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty("blogtab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty("livetab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty("products", RealmFieldType.LIST, "InitConfig_Product");
        // The false flag leaves the elements nullable, which the addNull calls in the setters and
        // insert paths rely on.
        builder.addPersistedValueListProperty("hotcellbutton", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("initConfigIcons", RealmFieldType.LIST, "InitConfig_Icon");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load. Every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves the column positions against an actual schema; the lookup happens in the
     * InitConfigColumnInfo constructor.
     */
    public static InitConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InitConfigColumnInfo(schemaInfo);
    }

    /**
     * Must agree with the name given to the schema builder and with the lookup in
     * InitConfigColumnInfo. The Java class names do not take part in this naming.
     */
    public static String getTableName() {
        return "InitConfig";
    }

    /**
     * Returns the read-only list built in the static block, so callers cannot reorder or extend
     * it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills one AccountExtra row from a JSONObject. In update mode, a row whose _id matches is
     * reused. Otherwise a new row is created with the JSON's _id and the JSON's fields excluded
     * from construction-time values. Each link field is then written only if its key is present,
     * and nested objects go through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static AccountExtra createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the names of fields that appear in the JSON. Capacity 8 covers every field
        // except the key, which is never added.
        final List<String> excludeFields = new ArrayList<String>(8);
        AccountExtra obj = null;
        // Update mode tries to find an existing row first. When nothing matches, obj stays null
        // and the creation branch below runs.
        if (update) {
            Table table = realm.getTable(AccountExtra.class);
            InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so an absent or null _id skips the
            // lookup and leads to creating a row.
            if (!json.isNull("_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the duration of the constructor call and cleared in
                // finally. A failing constructor therefore cannot leave a row bound for the next
                // proxy created on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AccountExtra.class), false, Collections.<String> emptyList());
                    obj = new io.realm.InitConfigRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating, or when update mode found no matching row. The excluded-field
        // list is filled only on this path.
        if (obj == null) {
            if (json.has("config")) {
                excludeFields.add("config");
            }
            if (json.has("upgrade")) {
                excludeFields.add("upgrade");
            }
            if (json.has("hometab")) {
                excludeFields.add("hometab");
            }
            if (json.has("blogtab")) {
                excludeFields.add("blogtab");
            }
            if (json.has("livetab")) {
                excludeFields.add("livetab");
            }
            if (json.has("products")) {
                excludeFields.add("products");
            }
            if (json.has("hotcellbutton")) {
                excludeFields.add("hotcellbutton");
            }
            if (json.has("initConfigIcons")) {
                excludeFields.add("initConfigIcons");
            }
            // A present but null _id passes a null key to createObjectInternal. An absent _id
            // throws, so creating a row always requires _id to appear in the JSON.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.InitConfigRealmProxy) realm.createObjectInternal(AccountExtra.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.InitConfigRealmProxy) realm.createObjectInternal(AccountExtra.class, json.getInt("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here the found row and the new row are filled the same way. For link fields, a
        // missing key leaves the stored value as it was, while an explicit null clears it.
        final InitConfigRealmProxyInterface objProxy = (InitConfigRealmProxyInterface) obj;
        if (json.has("config")) {
            if (json.isNull("config")) {
                objProxy.setConfig(null);
            } else {
                // The nested object goes through its own proxy with the same realm and update
                // flag, and the returned object is then linked.
                Config configObj = ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("config"), update);
                objProxy.setConfig(configObj);
            }
        }
        if (json.has("upgrade")) {
            if (json.isNull("upgrade")) {
                objProxy.setUpgrade(null);
            } else {
                Upgrade upgradeObj = UpgradeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("upgrade"), update);
                objProxy.setUpgrade(upgradeObj);
            }
        }
        if (json.has("hometab")) {
            if (json.isNull("hometab")) {
                objProxy.setHometab(null);
            } else {
                // A non-null array replaces the list: it is cleared first, then one object is
                // appended per element. Example: 4 stored tabs and a JSON array of 2 leaves
                // exactly those 2, in array order.
                objProxy.getHometab().clear();
                JSONArray array = json.getJSONArray("hometab");
                for (int i = 0; i < array.length(); i++) {
                    Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getHometab().add(item);
                }
            }
        }
        if (json.has("blogtab")) {
            if (json.isNull("blogtab")) {
                objProxy.setBlogtab(null);
            } else {
                // Same replace-by-clear-and-append handling as hometab, for the blogtab array.
                objProxy.getBlogtab().clear();
                JSONArray array = json.getJSONArray("blogtab");
                for (int i = 0; i < array.length(); i++) {
                    Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getBlogtab().add(item);
                }
            }
        }
        if (json.has("livetab")) {
            if (json.isNull("livetab")) {
                objProxy.setLivetab(null);
            } else {
                // Same replace-by-clear-and-append handling, for the livetab array.
                objProxy.getLivetab().clear();
                JSONArray array = json.getJSONArray("livetab");
                for (int i = 0; i < array.length(); i++) {
                    Tab item = TabRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getLivetab().add(item);
                }
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.setProducts(null);
            } else {
                // Product2 items are built by the products proxy from each array element and
                // appended in order.
                objProxy.getProducts().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    Product2 item = ProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getProducts().add(item);
                }
            }
        }
        // The string list goes to ProxyUtils, which receives the managed list, the JSON and the
        // key name. Unlike the link fields, this call is made whether or not the key is present.
        ProxyUtils.setRealmListWithJsonObject(objProxy.getHotcellbutton(), json, "hotcellbutton");
        if (json.has("initConfigIcons")) {
            if (json.isNull("initConfigIcons")) {
                objProxy.setInitConfigIcons(null);
            } else {
                // Icon items are built one per array element and appended after the list is
                // cleared.
                objProxy.getInitConfigIcons().clear();
                JSONArray array = json.getJSONArray("initConfigIcons");
                for (int i = 0; i < array.length(); i++) {
                    Icon item = IconRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.getInitConfigIcons().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain AccountExtra, then copies it into the
     * realm. There is no lookup of an existing row; the result is always whatever copyToRealm
     * returns.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AccountExtra createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Working on a plain AccountExtra leaves the realm untouched until copyToRealm at the end.
        // If parsing stops partway, nothing has been written.
        AccountExtra obj = new AccountExtra();
        final InitConfigRealmProxyInterface objProxy = (InitConfigRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIdField = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // The _id field must not be null. A null token ends the parse with an exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
                } else {
                    objProxy.setId((int) reader.nextInt());
                }
                // Records that the key was seen, so that a missing _id can be rejected once the
                // whole object has been read.
                hasIdField = true;
            } else if (name.equals("config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setConfig(null);
                } else {
                    // The nested proxy reads the nested object from the same reader. On return,
                    // the reader is positioned after that object.
                    Config configObj = ConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.setConfig(configObj);
                }
            } else if (name.equals("upgrade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setUpgrade(null);
                } else {
                    Upgrade upgradeObj = UpgradeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.setUpgrade(upgradeObj);
                }
            } else if (name.equals("hometab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setHometab(null);
                } else {
                    // A fresh list is installed first and then filled through the getter, so a
                    // JSON array always replaces any earlier value for this field.
                    objProxy.setHometab(new RealmList<Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getHometab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("blogtab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setBlogtab(null);
                } else {
                    // Same install-then-fill handling for blogtab; the begin and end array calls
                    // must bracket the item loop.
                    objProxy.setBlogtab(new RealmList<Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getBlogtab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("livetab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setLivetab(null);
                } else {
                    // Same install-then-fill handling for livetab.
                    objProxy.setLivetab(new RealmList<Tab>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tab item = TabRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getLivetab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setProducts(null);
                } else {
                    // Same install-then-fill handling for products, with Product2 items read by
                    // the products proxy.
                    objProxy.setProducts(new RealmList<Product2>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Product2 item = ProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getProducts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hotcellbutton")) {
                // The helper reads the whole string array, or a null, from the reader, and the
                // result goes through setHotcellbutton.
                objProxy.setHotcellbutton(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("initConfigIcons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.setInitConfigIcons(null);
                } else {
                    // Same install-then-fill handling for initConfigIcons, with Icon items read by
                    // the icon proxy.
                    objProxy.setInitConfigIcons(new RealmList<Icon>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Icon item = IconRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.getInitConfigIcons().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped, so extra keys in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so every field has been read before a missing
        // _id is reported.
        if (!hasIdField) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // Only here does the parsed object enter the realm, together with its nested objects and
        // lists.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an AccountExtra into this realm. An object already managed by a realm at the same
     * path is returned unchanged, and a source already in the cache returns its earlier result.
     * Otherwise update mode reuses the row with the same _id, and every other case makes a new row
     * through copy.
     */
    public static AccountExtra copyOrUpdate(Realm realm, AccountExtra object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is refused before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same file means the object is already stored here and is returned as it is.
                // A different path falls through and is copied as if it were unmanaged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole walk, so shared
        // references stay shared and cycles terminate.
        RealmObjectProxy cachedRealmObject  = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountExtra) cachedRealmObject;
        }

        AccountExtra realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AccountExtra.class);
            InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the row by the source's int key. With no match, canUpdate is cleared and
            // the object is copied instead, so update mode still inserts objects that are new.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((InitConfigRealmProxyInterface) object).getId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AccountExtra.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.InitConfigRealmProxy();
                    // The proxy is cached before update fills it, so a nested reference back to
                    // this object resolves to the same managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update receives the managed proxy for the existing row and the source object, and it
            // returns that proxy.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's _id and fills every other field from the source.
     * Related objects are taken from the cache when present; otherwise they go through their
     * proxies' copyOrUpdate with the same update flag and cache.
     */
    public static AccountExtra copy(Realm realm, AccountExtra newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cache hit returns the earlier copy, so the same source object is never written twice
        // in one walk.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountExtra) cachedRealmObject;
        }

        // Default values are not accepted here.
        AccountExtra realmObject = realm.createObjectInternal(AccountExtra.class, ((InitConfigRealmProxyInterface) newObject).getId(), false, Collections.<String>emptyList());
        // Registered before the fields are filled, so a cycle that leads back to newObject finds
        // this copy instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final InitConfigRealmProxyInterface realmObjectSource = (InitConfigRealmProxyInterface) newObject;
        // The source is read through the interface, so it can be a plain AccountExtra or a proxy
        // from another realm.
        final InitConfigRealmProxyInterface realmObjectCopy = (InitConfigRealmProxyInterface) realmObject;

        // The cache is checked first and copyOrUpdate is the fallback, so a Config already handled
        // in this walk is linked rather than processed again.
        Config configObj = realmObjectSource.getConfig();
        if (configObj == null) {
            realmObjectCopy.setConfig(null);
        } else {
            Config cacheconfig = (Config) cache.get(configObj);
            if (cacheconfig != null) {
                realmObjectCopy.setConfig(cacheconfig);
            } else {
                realmObjectCopy.setConfig(ConfigRealmProxy.copyOrUpdate(realm, configObj, update, cache));
            }
        }

        // Same cache-then-copyOrUpdate handling for the single Upgrade link; a null source clears
        // the link.
        Upgrade upgradeObj = realmObjectSource.getUpgrade();
        if (upgradeObj == null) {
            realmObjectCopy.setUpgrade(null);
        } else {
            Upgrade cacheupgrade = (Upgrade) cache.get(upgradeObj);
            if (cacheupgrade != null) {
                realmObjectCopy.setUpgrade(cacheupgrade);
            } else {
                realmObjectCopy.setUpgrade(UpgradeRealmProxy.copyOrUpdate(realm, upgradeObj, update, cache));
            }
        }

        // A source list may be null on an unmanaged object. In that case the new row's list is
        // left as created.
        RealmList<Tab> hometabList = realmObjectSource.getHometab();
        if (hometabList != null) {
            RealmList<Tab> hometabRealmList = realmObjectCopy.getHometab();
            // Clearing first ensures the result holds only the source's elements, in the source's
            // order.
            hometabRealmList.clear();
            for (int i = 0; i < hometabList.size(); i++) {
                Tab hometabItem = hometabList.get(i);
                // Each Tab is looked up in the cache before it is copied, so a tab shared by
                // several lists maps to one row.
                Tab cachehometab = (Tab) cache.get(hometabItem);
                if (cachehometab != null) {
                    hometabRealmList.add(cachehometab);
                } else {
                    hometabRealmList.add(TabRealmProxy.copyOrUpdate(realm, hometabItem, update, cache));
                }
            }
        }

        // blogtab is copied with the same clear-then-append, cache-first rule as hometab.
        RealmList<Tab> blogtabList = realmObjectSource.getBlogtab();
        if (blogtabList != null) {
            RealmList<Tab> blogtabRealmList = realmObjectCopy.getBlogtab();
            blogtabRealmList.clear();
            for (int i = 0; i < blogtabList.size(); i++) {
                Tab blogtabItem = blogtabList.get(i);
                Tab cacheblogtab = (Tab) cache.get(blogtabItem);
                if (cacheblogtab != null) {
                    blogtabRealmList.add(cacheblogtab);
                } else {
                    blogtabRealmList.add(TabRealmProxy.copyOrUpdate(realm, blogtabItem, update, cache));
                }
            }
        }

        // livetab is copied with the same clear-then-append, cache-first rule.
        RealmList<Tab> livetabList = realmObjectSource.getLivetab();
        if (livetabList != null) {
            RealmList<Tab> livetabRealmList = realmObjectCopy.getLivetab();
            livetabRealmList.clear();
            for (int i = 0; i < livetabList.size(); i++) {
                Tab livetabItem = livetabList.get(i);
                Tab cachelivetab = (Tab) cache.get(livetabItem);
                if (cachelivetab != null) {
                    livetabRealmList.add(cachelivetab);
                } else {
                    livetabRealmList.add(TabRealmProxy.copyOrUpdate(realm, livetabItem, update, cache));
                }
            }
        }

        // products follows the same rule, with Product2 copies made by the products proxy.
        RealmList<Product2> productsList = realmObjectSource.getProducts();
        if (productsList != null) {
            RealmList<Product2> productsRealmList = realmObjectCopy.getProducts();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                Product2 productsItem = productsList.get(i);
                Product2 cacheproducts = (Product2) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(ProductRealmProxy.copyOrUpdate(realm, productsItem, update, cache));
                }
            }
        }

        RealmList<String> hotcellbuttonList = realmObjectSource.getHotcellbutton();
        // The source list is passed straight to the setter, which clears the column and writes
        // each string, nulls included. A null source leaves the column empty.
        realmObjectCopy.setHotcellbutton(hotcellbuttonList);

        // initConfigIcons follows the same clear-then-append, cache-first rule as the other link
        // lists.
        RealmList<Icon> initConfigIconsList = realmObjectSource.getInitConfigIcons();
        if (initConfigIconsList != null) {
            RealmList<Icon> initConfigIconsRealmList = realmObjectCopy.getInitConfigIcons();
            initConfigIconsRealmList.clear();
            for (int i = 0; i < initConfigIconsList.size(); i++) {
                Icon initConfigIconsItem = initConfigIconsList.get(i);
                Icon cacheinitConfigIcons = (Icon) cache.get(initConfigIconsItem);
                if (cacheinitConfigIcons != null) {
                    initConfigIconsRealmList.add(cacheinitConfigIcons);
                } else {
                    initConfigIconsRealmList.add(IconRealmProxy.copyOrUpdate(realm, initConfigIconsItem, update, cache));
                }
            }
        }

        // Returns the managed object created at the start, now filled in.
        return realmObject;
    }

    /**
     * Writes an AccountExtra graph straight into the table without creating proxies, and returns
     * the row index. A key that already exists raises the duplicate-key exception instead of being
     * overwritten. The cache maps each written object to its row index and is shared with the
     * nested inserts.
     */
    public static long insert(Realm realm, AccountExtra object, Map<RealmModel, Long> cache) {
        // An object already managed by this same realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AccountExtra.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
        long pkColumnIndex = columnInfo.idIndex;
        InitConfigRealmProxyInterface object2 = (InitConfigRealmProxyInterface) object;
        // getId returns an int, so the boxed key is never null and the lookup below always runs.
        Integer primaryKeyValue = object2.getId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
             rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.getId());
        }
        // insert never overwrites. A row with the same key raises the duplicate-key exception, and
        // only a miss creates a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any link is written, so a related object that points back at
        // this one reuses this row instead of being inserted again.
        cache.put(object, rowIndex);

        Config configObj = object2.getConfig();
        if (configObj != null) {
            // A cache hit reuses the row already written in this walk. A miss inserts the Config
            // and its own graph first, which yields the index to link.
            Long cacheconfig = cache.get(configObj);
            if (cacheconfig == null) {
                cacheconfig = ConfigRealmProxy.insert(realm, configObj, cache);
            }
            // The row is new, so an absent Config is simply not written; there is no nullify step
            // as in insertOrUpdate.
            Table.nativeSetLink(tableNativePtr, columnInfo.configIndex, rowIndex, cacheconfig, false);
        }

        Upgrade upgradeObj = object2.getUpgrade();
        if (upgradeObj != null) {
            Long cacheupgrade = cache.get(upgradeObj);
            if (cacheupgrade == null) {
                cacheupgrade = UpgradeRealmProxy.insert(realm, upgradeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.upgradeIndex, rowIndex, cacheupgrade, false);
        }

        RealmList<Tab> hometabList = object2.getHometab();
        if (hometabList != null) {
            // Each list column gets its own OsList over the new row, and addRow appends entries in
            // the source order.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabIndex);
            for (Tab hometabItem : hometabList) {
                Long cacheItemIndexhometab = cache.get(hometabItem);
                if (cacheItemIndexhometab == null) {
                    cacheItemIndexhometab = TabRealmProxy.insert(realm, hometabItem, cache);
                }
                osList.addRow(cacheItemIndexhometab);
            }
        }

        RealmList<Tab> blogtabList = object2.getBlogtab();
        if (blogtabList != null) {
            // blogtab entries are appended the same way, with each Tab inserted only if it is not
            // already in the cache.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabIndex);
            for (Tab blogtabItem : blogtabList) {
                Long cacheItemIndexblogtab = cache.get(blogtabItem);
                if (cacheItemIndexblogtab == null) {
                    cacheItemIndexblogtab = TabRealmProxy.insert(realm, blogtabItem, cache);
                }
                osList.addRow(cacheItemIndexblogtab);
            }
        }

        RealmList<Tab> livetabList = object2.getLivetab();
        if (livetabList != null) {
            // livetab entries are appended the same way.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.livetabIndex);
            for (Tab livetabItem : livetabList) {
                Long cacheItemIndexlivetab = cache.get(livetabItem);
                if (cacheItemIndexlivetab == null) {
                    cacheItemIndexlivetab = TabRealmProxy.insert(realm, livetabItem, cache);
                }
                osList.addRow(cacheItemIndexlivetab);
            }
        }

        RealmList<Product2> productsList = object2.getProducts();
        if (productsList != null) {
            // products entries are appended the same way, with Product2 rows inserted by the
            // products proxy.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
            for (Product2 productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = ProductRealmProxy.insert(realm, productsItem, cache);
                }
                osList.addRow(cacheItemIndexproducts);
            }
        }

        RealmList<String> hotcellbuttonList = object2.getHotcellbutton();
        if (hotcellbuttonList != null) {
            // Strings are appended in order. Null elements use addNull and all others use
            // addString.
            OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonIndex);
            for (String hotcellbuttonItem : hotcellbuttonList) {
                if (hotcellbuttonItem == null) {
                    hotcellbuttonOsList.addNull();
                } else {
                    hotcellbuttonOsList.addString(hotcellbuttonItem);
                }
            }
        }

        RealmList<Icon> initConfigIconsList = object2.getInitConfigIcons();
        if (initConfigIconsList != null) {
            // initConfigIcons entries are appended the same way, with Icon rows inserted by the
            // icon proxy.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsIndex);
            for (Icon initConfigIconsItem : initConfigIconsList) {
                Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                if (cacheItemIndexinitConfigIcons == null) {
                    cacheItemIndexinitConfigIcons = IconRealmProxy.insert(realm, initConfigIconsItem, cache);
                }
                osList.addRow(cacheItemIndexinitConfigIcons);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key column are resolved once, and then each
     * object from the iterator goes through the same steps as insert.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountExtra.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
        long pkColumnIndex = columnInfo.idIndex;
        AccountExtra object = null;
        while (objects.hasNext()) {
            object = (AccountExtra) objects.next();
            // Objects already in the cache are skipped, whether they came earlier from this
            // iterator or from a nested insert, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm only records its existing row index and
                    // writes nothing.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                InitConfigRealmProxyInterface object2 = (InitConfigRealmProxyInterface) object;
                Integer primaryKeyValue = object2.getId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                     rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.getId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.getId());
                } else {
                    // A duplicate key throws in the middle of the iteration, after the earlier
                    // objects have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // As in insert, the row is cached before the links are written, so back-references
                // resolve to it.
                cache.put(object, rowIndex);


                Config configObj = object2.getConfig();
                if (configObj != null) {
                    Long cacheconfig = cache.get(configObj);
                    if (cacheconfig == null) {
                        cacheconfig = ConfigRealmProxy.insert(realm, configObj, cache);
                    }
                    // Links here are set through the Table wrapper's setLink rather than the
                    // static native call that insert uses; the arguments are the same.
                    table.setLink(columnInfo.configIndex, rowIndex, cacheconfig, false);
                }

                Upgrade upgradeObj = object2.getUpgrade();
                if (upgradeObj != null) {
                    Long cacheupgrade = cache.get(upgradeObj);
                    if (cacheupgrade == null) {
                        cacheupgrade = UpgradeRealmProxy.insert(realm, upgradeObj, cache);
                    }
                    table.setLink(columnInfo.upgradeIndex, rowIndex, cacheupgrade, false);
                }

                RealmList<Tab> hometabList = object2.getHometab();
                if (hometabList != null) {
                    // The list columns of each new row are filled by appending, exactly as in
                    // insert.
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabIndex);
                    for (Tab hometabItem : hometabList) {
                        Long cacheItemIndexhometab = cache.get(hometabItem);
                        if (cacheItemIndexhometab == null) {
                            cacheItemIndexhometab = TabRealmProxy.insert(realm, hometabItem, cache);
                        }
                        osList.addRow(cacheItemIndexhometab);
                    }
                }

                RealmList<Tab> blogtabList = object2.getBlogtab();
                if (blogtabList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabIndex);
                    for (Tab blogtabItem : blogtabList) {
                        Long cacheItemIndexblogtab = cache.get(blogtabItem);
                        if (cacheItemIndexblogtab == null) {
                            cacheItemIndexblogtab = TabRealmProxy.insert(realm, blogtabItem, cache);
                        }
                        osList.addRow(cacheItemIndexblogtab);
                    }
                }

                RealmList<Tab> livetabList = object2.getLivetab();
                if (livetabList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.livetabIndex);
                    for (Tab livetabItem : livetabList) {
                        Long cacheItemIndexlivetab = cache.get(livetabItem);
                        if (cacheItemIndexlivetab == null) {
                            cacheItemIndexlivetab = TabRealmProxy.insert(realm, livetabItem, cache);
                        }
                        osList.addRow(cacheItemIndexlivetab);
                    }
                }

                RealmList<Product2> productsList = object2.getProducts();
                if (productsList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
                    for (Product2 productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = ProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        osList.addRow(cacheItemIndexproducts);
                    }
                }

                RealmList<String> hotcellbuttonList = object2.getHotcellbutton();
                if (hotcellbuttonList != null) {
                    // Null strings are stored with addNull and all other values with addString.
                    OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonIndex);
                    for (String hotcellbuttonItem : hotcellbuttonList) {
                        if (hotcellbuttonItem == null) {
                            hotcellbuttonOsList.addNull();
                        } else {
                            hotcellbuttonOsList.addString(hotcellbuttonItem);
                        }
                    }
                }

                RealmList<Icon> initConfigIconsList = object2.getInitConfigIcons();
                if (initConfigIconsList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsIndex);
                    for (Icon initConfigIconsItem : initConfigIconsList) {
                        Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                        if (cacheItemIndexinitConfigIcons == null) {
                            cacheItemIndexinitConfigIcons = IconRealmProxy.insert(realm, initConfigIconsItem, cache);
                        }
                        osList.addRow(cacheItemIndexinitConfigIcons);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row whose key matches is reused instead of rejected. Every field is then
     * rewritten so the row mirrors the object, including clearing links and lists that the object
     * leaves null. Nested objects go through insertOrUpdate too.
     */
    public static long insertOrUpdate(Realm realm, AccountExtra object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AccountExtra.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
        long pkColumnIndex = columnInfo.idIndex;
        InitConfigRealmProxyInterface object2 = (InitConfigRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed only for this null test, which is never true, so the lookup always
        // runs.
        if (((Integer) object2.getId()) != null) {
             rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.getId());
        }
        // There is no duplicate check here; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.getId());
        }
        // The row is cached before the links are written, so cycles back to this object resolve to
        // it.
        cache.put(object, rowIndex);

        Config configObj = object2.getConfig();
        if (configObj != null) {
            Long cacheconfig = cache.get(configObj);
            if (cacheconfig == null) {
                cacheconfig = ConfigRealmProxy.insertOrUpdate(realm, configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configIndex, rowIndex, cacheconfig, false);
        } else {
            // Unlike insert, a null link is actively cleared, because a reused row may still hold
            // an old link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.configIndex, rowIndex);
        }

        Upgrade upgradeObj = object2.getUpgrade();
        if (upgradeObj != null) {
            Long cacheupgrade = cache.get(upgradeObj);
            if (cacheupgrade == null) {
                cacheupgrade = UpgradeRealmProxy.insertOrUpdate(realm, upgradeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.upgradeIndex, rowIndex, cacheupgrade, false);
        } else {
            // The Upgrade link is cleared on null for the same reason.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.upgradeIndex, rowIndex);
        }

        OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabIndex);
        RealmList<Tab> hometabList = object2.getHometab();
        // Example: 3 stored tabs and 3 in the object give three setRow calls; 5 in the object give
        // removeAll followed by five addRow calls.
        if (hometabList != null && hometabList.size() == hometabOsList.size()) {
            int objects = hometabList.size();
            for (int i = 0; i < objects; i++) {
                Tab hometabItem = hometabList.get(i);
                Long cacheItemIndexhometab = cache.get(hometabItem);
                if (cacheItemIndexhometab == null) {
                    cacheItemIndexhometab = TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                }
                hometabOsList.setRow(i, cacheItemIndexhometab);
            }
        } else {
            // A null list also arrives in this branch and leaves the column empty.
            hometabOsList.removeAll();
            if (hometabList != null) {
                for (Tab hometabItem : hometabList) {
                    Long cacheItemIndexhometab = cache.get(hometabItem);
                    if (cacheItemIndexhometab == null) {
                        cacheItemIndexhometab = TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                    }
                    hometabOsList.addRow(cacheItemIndexhometab);
                }
            }
        }

        OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabIndex);
        RealmList<Tab> blogtabList = object2.getBlogtab();
        // blogtab uses the same in-place-or-rebuild choice, based on the stored list's size.
        if (blogtabList != null && blogtabList.size() == blogtabOsList.size()) {
            int objects = blogtabList.size();
            for (int i = 0; i < objects; i++) {
                Tab blogtabItem = blogtabList.get(i);
                Long cacheItemIndexblogtab = cache.get(blogtabItem);
                if (cacheItemIndexblogtab == null) {
                    cacheItemIndexblogtab = TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                }
                blogtabOsList.setRow(i, cacheItemIndexblogtab);
            }
        } else {
            blogtabOsList.removeAll();
            if (blogtabList != null) {
                for (Tab blogtabItem : blogtabList) {
                    Long cacheItemIndexblogtab = cache.get(blogtabItem);
                    if (cacheItemIndexblogtab == null) {
                        cacheItemIndexblogtab = TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                    }
                    blogtabOsList.addRow(cacheItemIndexblogtab);
                }
            }
        }

        OsList livetabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.livetabIndex);
        RealmList<Tab> livetabList = object2.getLivetab();
        // livetab uses the same in-place-or-rebuild choice.
        if (livetabList != null && livetabList.size() == livetabOsList.size()) {
            int objects = livetabList.size();
            for (int i = 0; i < objects; i++) {
                Tab livetabItem = livetabList.get(i);
                Long cacheItemIndexlivetab = cache.get(livetabItem);
                if (cacheItemIndexlivetab == null) {
                    cacheItemIndexlivetab = TabRealmProxy.insertOrUpdate(realm, livetabItem, cache);
                }
                livetabOsList.setRow(i, cacheItemIndexlivetab);
            }
        } else {
            livetabOsList.removeAll();
            if (livetabList != null) {
                for (Tab livetabItem : livetabList) {
                    Long cacheItemIndexlivetab = cache.get(livetabItem);
                    if (cacheItemIndexlivetab == null) {
                        cacheItemIndexlivetab = TabRealmProxy.insertOrUpdate(realm, livetabItem, cache);
                    }
                    livetabOsList.addRow(cacheItemIndexlivetab);
                }
            }
        }

        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
        RealmList<Product2> productsList = object2.getProducts();
        // products uses the same choice, with Product2 rows written by the products proxy's
        // insertOrUpdate.
        if (productsList != null && productsList.size() == productsOsList.size()) {
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                Product2 productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (Product2 productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonIndex);
        // The string list is always cleared first, because the reused row may hold old strings. It
        // is then refilled in order.
        hotcellbuttonOsList.removeAll();
        RealmList<String> hotcellbuttonList = object2.getHotcellbutton();
        if (hotcellbuttonList != null) {
            for (String hotcellbuttonItem : hotcellbuttonList) {
                if (hotcellbuttonItem == null) {
                    hotcellbuttonOsList.addNull();
                } else {
                    hotcellbuttonOsList.addString(hotcellbuttonItem);
                }
            }
        }

        OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsIndex);
        RealmList<Icon> initConfigIconsList = object2.getInitConfigIcons();
        // initConfigIcons uses the same in-place-or-rebuild choice, with Icon rows written by the
        // icon proxy's insertOrUpdate.
        if (initConfigIconsList != null && initConfigIconsList.size() == initConfigIconsOsList.size()) {
            int objects = initConfigIconsList.size();
            for (int i = 0; i < objects; i++) {
                Icon initConfigIconsItem = initConfigIconsList.get(i);
                Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                if (cacheItemIndexinitConfigIcons == null) {
                    cacheItemIndexinitConfigIcons = IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                }
                initConfigIconsOsList.setRow(i, cacheItemIndexinitConfigIcons);
            }
        } else {
            initConfigIconsOsList.removeAll();
            if (initConfigIconsList != null) {
                for (Icon initConfigIconsItem : initConfigIconsList) {
                    Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                    if (cacheItemIndexinitConfigIcons == null) {
                        cacheItemIndexinitConfigIcons = IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                    }
                    initConfigIconsOsList.addRow(cacheItemIndexinitConfigIcons);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Lookups are resolved once, already-cached objects are skipped,
     * and each remaining object either reuses its key's row or gets a new one before all its
     * fields are rewritten.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountExtra.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(AccountExtra.class);
        long pkColumnIndex = columnInfo.idIndex;
        AccountExtra object = null;
        while (objects.hasNext()) {
            object = (AccountExtra) objects.next();
            // The cache check lets objects repeated in the iterator, or already written as nested
            // objects, be handled once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                InitConfigRealmProxyInterface object2 = (InitConfigRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                if (((Integer) object2.getId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.getId());
                }
                // A miss creates the row. A hit is reused without any exception, unlike
                // insertList.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.getId());
                }
                cache.put(object, rowIndex);


                Config configObj = object2.getConfig();
                if (configObj != null) {
                    Long cacheconfig = cache.get(configObj);
                    if (cacheconfig == null) {
                        cacheconfig = ConfigRealmProxy.insertOrUpdate(realm, configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configIndex, rowIndex, cacheconfig, false);
                } else {
                    // A null link clears any existing link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.configIndex, rowIndex);
                }


                Upgrade upgradeObj = object2.getUpgrade();
                if (upgradeObj != null) {
                    Long cacheupgrade = cache.get(upgradeObj);
                    if (cacheupgrade == null) {
                        cacheupgrade = UpgradeRealmProxy.insertOrUpdate(realm, upgradeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.upgradeIndex, rowIndex, cacheupgrade, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.upgradeIndex, rowIndex);
                }


                OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabIndex);
                RealmList<Tab> hometabList = object2.getHometab();
                // The in-place path is chosen only when the object's list has the same size as the
                // stored one.
                if (hometabList != null && hometabList.size() == hometabOsList.size()) {
                    int objectsCount = hometabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Tab hometabItem = hometabList.get(i);
                        Long cacheItemIndexhometab = cache.get(hometabItem);
                        if (cacheItemIndexhometab == null) {
                            cacheItemIndexhometab = TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                        }
                        hometabOsList.setRow(i, cacheItemIndexhometab);
                    }
                } else {
                    // Any other size, or a null list, clears the column before appending.
                    hometabOsList.removeAll();
                    if (hometabList != null) {
                        for (Tab hometabItem : hometabList) {
                            Long cacheItemIndexhometab = cache.get(hometabItem);
                            if (cacheItemIndexhometab == null) {
                                cacheItemIndexhometab = TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                            }
                            hometabOsList.addRow(cacheItemIndexhometab);
                        }
                    }
                }


                OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabIndex);
                RealmList<Tab> blogtabList = object2.getBlogtab();
                if (blogtabList != null && blogtabList.size() == blogtabOsList.size()) {
                    int objectsCount = blogtabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Tab blogtabItem = blogtabList.get(i);
                        Long cacheItemIndexblogtab = cache.get(blogtabItem);
                        if (cacheItemIndexblogtab == null) {
                            cacheItemIndexblogtab = TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                        }
                        blogtabOsList.setRow(i, cacheItemIndexblogtab);
                    }
                } else {
                    blogtabOsList.removeAll();
                    if (blogtabList != null) {
                        for (Tab blogtabItem : blogtabList) {
                            Long cacheItemIndexblogtab = cache.get(blogtabItem);
                            if (cacheItemIndexblogtab == null) {
                                cacheItemIndexblogtab = TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                            }
                            blogtabOsList.addRow(cacheItemIndexblogtab);
                        }
                    }
                }


                OsList livetabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.livetabIndex);
                RealmList<Tab> livetabList = object2.getLivetab();
                if (livetabList != null && livetabList.size() == livetabOsList.size()) {
                    int objectsCount = livetabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Tab livetabItem = livetabList.get(i);
                        Long cacheItemIndexlivetab = cache.get(livetabItem);
                        if (cacheItemIndexlivetab == null) {
                            cacheItemIndexlivetab = TabRealmProxy.insertOrUpdate(realm, livetabItem, cache);
                        }
                        livetabOsList.setRow(i, cacheItemIndexlivetab);
                    }
                } else {
                    livetabOsList.removeAll();
                    if (livetabList != null) {
                        for (Tab livetabItem : livetabList) {
                            Long cacheItemIndexlivetab = cache.get(livetabItem);
                            if (cacheItemIndexlivetab == null) {
                                cacheItemIndexlivetab = TabRealmProxy.insertOrUpdate(realm, livetabItem, cache);
                            }
                            livetabOsList.addRow(cacheItemIndexlivetab);
                        }
                    }
                }


                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
                RealmList<Product2> productsList = object2.getProducts();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    int objectsCount = productsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Product2 productsItem = productsList.get(i);
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.setRow(i, cacheItemIndexproducts);
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (Product2 productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = ProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndexproducts);
                        }
                    }
                }

                OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonIndex);
                // The string list is cleared unconditionally and then refilled, with null elements
                // kept.
                hotcellbuttonOsList.removeAll();
                RealmList<String> hotcellbuttonList = object2.getHotcellbutton();
                if (hotcellbuttonList != null) {
                    for (String hotcellbuttonItem : hotcellbuttonList) {
                        if (hotcellbuttonItem == null) {
                            hotcellbuttonOsList.addNull();
                        } else {
                            hotcellbuttonOsList.addString(hotcellbuttonItem);
                        }
                    }
                }


                OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsIndex);
                RealmList<Icon> initConfigIconsList = object2.getInitConfigIcons();
                // initConfigIcons follows the same size test, and a null list ends empty.
                if (initConfigIconsList != null && initConfigIconsList.size() == initConfigIconsOsList.size()) {
                    int objectsCount = initConfigIconsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Icon initConfigIconsItem = initConfigIconsList.get(i);
                        Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                        if (cacheItemIndexinitConfigIcons == null) {
                            cacheItemIndexinitConfigIcons = IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                        }
                        initConfigIconsOsList.setRow(i, cacheItemIndexinitConfigIcons);
                    }
                } else {
                    initConfigIconsOsList.removeAll();
                    if (initConfigIconsList != null) {
                        for (Icon initConfigIconsItem : initConfigIconsList) {
                            Long cacheItemIndexinitConfigIcons = cache.get(initConfigIconsItem);
                            if (cacheItemIndexinitConfigIcons == null) {
                                cacheItemIndexinitConfigIcons = IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                            }
                            initConfigIconsOsList.addRow(cacheItemIndexinitConfigIcons);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * keeps one copy per source object, together with the shallowest depth at which that copy was
     * filled.
     */
    public static AccountExtra createDetachedCopy(AccountExtra realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null link, the caller receives null; this is what cuts off
        // deeper links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountExtra unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccountExtra();
            // A new copy is cached at the current depth before its fields are filled, so cycles
            // end at this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was already filled at this depth or a shallower one, so its subgraph is
                // at least as deep as this call could make it.
                return (AccountExtra) cachedObject.object;
            }
            // The object was seen before only at a deeper level, so it is refilled now with more
            // room. Example: first reached at depth 3 with maxDepth 3, its lists were nulled;
            // reached again at depth 1, minDepth drops to 1 and the lists are copied.
            unmanagedObject = (AccountExtra) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final InitConfigRealmProxyInterface unmanagedCopy = (InitConfigRealmProxyInterface) unmanagedObject;
        final InitConfigRealmProxyInterface realmSource = (InitConfigRealmProxyInterface) realmObject;
        // The key is copied onto an unmanaged object. The setId shown here belongs to the proxy,
        // so this call uses the plain model's own setter.
        unmanagedCopy.setId(realmSource.getId());

        // Deep copy of config
        unmanagedCopy.setConfig(ConfigRealmProxy.createDetachedCopy(realmSource.getConfig(), currentDepth + 1, maxDepth, cache));

        // Deep copy of upgrade
        unmanagedCopy.setUpgrade(UpgradeRealmProxy.createDetachedCopy(realmSource.getUpgrade(), currentDepth + 1, maxDepth, cache));

        // Deep copy of hometab
        if (currentDepth == maxDepth) {
            // At the depth limit a list is set to null rather than left empty. The single links
            // are also cut, because their child calls run at maxDepth + 1 and return null.
            unmanagedCopy.setHometab(null);
        } else {
            RealmList<Tab> managedhometabList = realmSource.getHometab();
            RealmList<Tab> unmanagedhometabList = new RealmList<Tab>();
            // The new list is attached before it is filled. Each item is copied at nextDepth and
            // may come back as a cached copy.
            unmanagedCopy.setHometab(unmanagedhometabList);
            int nextDepth = currentDepth + 1;
            int size = managedhometabList.size();
            for (int i = 0; i < size; i++) {
                Tab item = TabRealmProxy.createDetachedCopy(managedhometabList.get(i), nextDepth, maxDepth, cache);
                unmanagedhometabList.add(item);
            }
        }

        // Deep copy of blogtab
        if (currentDepth == maxDepth) {
            unmanagedCopy.setBlogtab(null);
        } else {
            // blogtab is copied one level down in the same way.
            RealmList<Tab> managedblogtabList = realmSource.getBlogtab();
            RealmList<Tab> unmanagedblogtabList = new RealmList<Tab>();
            unmanagedCopy.setBlogtab(unmanagedblogtabList);
            int nextDepth = currentDepth + 1;
            int size = managedblogtabList.size();
            for (int i = 0; i < size; i++) {
                Tab item = TabRealmProxy.createDetachedCopy(managedblogtabList.get(i), nextDepth, maxDepth, cache);
                unmanagedblogtabList.add(item);
            }
        }

        // Deep copy of livetab
        if (currentDepth == maxDepth) {
            unmanagedCopy.setLivetab(null);
        } else {
            // livetab is copied one level down in the same way.
            RealmList<Tab> managedlivetabList = realmSource.getLivetab();
            RealmList<Tab> unmanagedlivetabList = new RealmList<Tab>();
            unmanagedCopy.setLivetab(unmanagedlivetabList);
            int nextDepth = currentDepth + 1;
            int size = managedlivetabList.size();
            for (int i = 0; i < size; i++) {
                Tab item = TabRealmProxy.createDetachedCopy(managedlivetabList.get(i), nextDepth, maxDepth, cache);
                unmanagedlivetabList.add(item);
            }
        }

        // Deep copy of products
        if (currentDepth == maxDepth) {
            unmanagedCopy.setProducts(null);
        } else {
            // products is copied one level down, with Product2 copies made by the products proxy.
            RealmList<Product2> managedproductsList = realmSource.getProducts();
            RealmList<Product2> unmanagedproductsList = new RealmList<Product2>();
            unmanagedCopy.setProducts(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                Product2 item = ProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }
        // The string list has no depth check. Its values are copied in full at every depth, even
        // where the link lists are nulled.
        unmanagedCopy.setHotcellbutton(new RealmList<String>());
        unmanagedCopy.getHotcellbutton().addAll(realmSource.getHotcellbutton());

        // Deep copy of initConfigIcons
        if (currentDepth == maxDepth) {
            unmanagedCopy.setInitConfigIcons(null);
        } else {
            // initConfigIcons is copied one level down, with Icon copies made by the icon proxy.
            RealmList<Icon> managedinitConfigIconsList = realmSource.getInitConfigIcons();
            RealmList<Icon> unmanagedinitConfigIconsList = new RealmList<Icon>();
            unmanagedCopy.setInitConfigIcons(unmanagedinitConfigIconsList);
            int nextDepth = currentDepth + 1;
            int size = managedinitConfigIconsList.size();
            for (int i = 0; i < size; i++) {
                Icon item = IconRealmProxy.createDetachedCopy(managedinitConfigIconsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinitConfigIconsList.add(item);
            }
        }


        // Returns the copy, either new or refilled; the cache entry refers to the same object.
        return unmanagedObject;
    }

    /**
     * Overwrites a managed row's fields from a source object. Nested objects always go through
     * copyOrUpdate with true, whatever flag the original caller passed, and the cache still takes
     * priority over copying.
     */
    static AccountExtra update(Realm realm, AccountExtra realmObject, AccountExtra newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final InitConfigRealmProxyInterface realmObjectTarget = (InitConfigRealmProxyInterface) realmObject;
        final InitConfigRealmProxyInterface realmObjectSource = (InitConfigRealmProxyInterface) newObject;
        Config configObj = realmObjectSource.getConfig();
        if (configObj == null) {
            // A null source link clears the target's link.
            realmObjectTarget.setConfig(null);
        } else {
            Config cacheconfig = (Config) cache.get(configObj);
            if (cacheconfig != null) {
                realmObjectTarget.setConfig(cacheconfig);
            } else {
                realmObjectTarget.setConfig(ConfigRealmProxy.copyOrUpdate(realm, configObj, true, cache));
            }
        }

        Upgrade upgradeObj = realmObjectSource.getUpgrade();
        if (upgradeObj == null) {
            realmObjectTarget.setUpgrade(null);
        } else {
            Upgrade cacheupgrade = (Upgrade) cache.get(upgradeObj);
            if (cacheupgrade != null) {
                realmObjectTarget.setUpgrade(cacheupgrade);
            } else {
                realmObjectTarget.setUpgrade(UpgradeRealmProxy.copyOrUpdate(realm, upgradeObj, true, cache));
            }
        }

        RealmList<Tab> hometabList = realmObjectSource.getHometab();
        RealmList<Tab> hometabRealmList = realmObjectTarget.getHometab();
        if (hometabList != null && hometabList.size() == hometabRealmList.size()) {
            // Lists of equal size are updated element by element.
            int objects = hometabList.size();
            for (int i = 0; i < objects; i++) {
                Tab hometabItem = hometabList.get(i);
                Tab cachehometab = (Tab) cache.get(hometabItem);
                if (cachehometab != null) {
                    // A cached result is placed at the same position; otherwise the item is copied
                    // or updated first.
                    hometabRealmList.set(i, cachehometab);
                } else {
                    hometabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, hometabItem, true, cache));
                }
            }
        } else {
            // Otherwise the list is cleared and refilled. A null source list leaves the target
            // list empty.
            hometabRealmList.clear();
            if (hometabList != null) {
                for (int i = 0; i < hometabList.size(); i++) {
                    Tab hometabItem = hometabList.get(i);
                    Tab cachehometab = (Tab) cache.get(hometabItem);
                    if (cachehometab != null) {
                        hometabRealmList.add(cachehometab);
                    } else {
                        hometabRealmList.add(TabRealmProxy.copyOrUpdate(realm, hometabItem, true, cache));
                    }
                }
            }
        }

        RealmList<Tab> blogtabList = realmObjectSource.getBlogtab();
        RealmList<Tab> blogtabRealmList = realmObjectTarget.getBlogtab();
        // blogtab follows the same set-in-place-or-rebuild rule, based on the target list's size.
        if (blogtabList != null && blogtabList.size() == blogtabRealmList.size()) {
            // Lists of equal size are updated element by element.
            int objects = blogtabList.size();
            for (int i = 0; i < objects; i++) {
                Tab blogtabItem = blogtabList.get(i);
                Tab cacheblogtab = (Tab) cache.get(blogtabItem);
                if (cacheblogtab != null) {
                    blogtabRealmList.set(i, cacheblogtab);
                } else {
                    blogtabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, blogtabItem, true, cache));
                }
            }
        } else {
            blogtabRealmList.clear();
            if (blogtabList != null) {
                for (int i = 0; i < blogtabList.size(); i++) {
                    Tab blogtabItem = blogtabList.get(i);
                    Tab cacheblogtab = (Tab) cache.get(blogtabItem);
                    if (cacheblogtab != null) {
                        blogtabRealmList.add(cacheblogtab);
                    } else {
                        blogtabRealmList.add(TabRealmProxy.copyOrUpdate(realm, blogtabItem, true, cache));
                    }
                }
            }
        }

        RealmList<Tab> livetabList = realmObjectSource.getLivetab();
        RealmList<Tab> livetabRealmList = realmObjectTarget.getLivetab();
        // livetab follows the same rule.
        if (livetabList != null && livetabList.size() == livetabRealmList.size()) {
            // Lists of equal size are updated element by element.
            int objects = livetabList.size();
            for (int i = 0; i < objects; i++) {
                Tab livetabItem = livetabList.get(i);
                Tab cachelivetab = (Tab) cache.get(livetabItem);
                if (cachelivetab != null) {
                    livetabRealmList.set(i, cachelivetab);
                } else {
                    livetabRealmList.set(i, TabRealmProxy.copyOrUpdate(realm, livetabItem, true, cache));
                }
            }
        } else {
            livetabRealmList.clear();
            if (livetabList != null) {
                for (int i = 0; i < livetabList.size(); i++) {
                    Tab livetabItem = livetabList.get(i);
                    Tab cachelivetab = (Tab) cache.get(livetabItem);
                    if (cachelivetab != null) {
                        livetabRealmList.add(cachelivetab);
                    } else {
                        livetabRealmList.add(TabRealmProxy.copyOrUpdate(realm, livetabItem, true, cache));
                    }
                }
            }
        }

        RealmList<Product2> productsList = realmObjectSource.getProducts();
        RealmList<Product2> productsRealmList = realmObjectTarget.getProducts();
        // products follows the same rule, with Product2 items handled by the products proxy.
        if (productsList != null && productsList.size() == productsRealmList.size()) {
            // Lists of equal size are updated element by element.
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                Product2 productsItem = productsList.get(i);
                Product2 cacheproducts = (Product2) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.set(i, cacheproducts);
                } else {
                    productsRealmList.set(i, ProductRealmProxy.copyOrUpdate(realm, productsItem, true, cache));
                }
            }
        } else {
            productsRealmList.clear();
            if (productsList != null) {
                for (int i = 0; i < productsList.size(); i++) {
                    Product2 productsItem = productsList.get(i);
                    Product2 cacheproducts = (Product2) cache.get(productsItem);
                    if (cacheproducts != null) {
                        productsRealmList.add(cacheproducts);
                    } else {
                        productsRealmList.add(ProductRealmProxy.copyOrUpdate(realm, productsItem, true, cache));
                    }
                }
            }
        }

        RealmList<String> hotcellbuttonList = realmObjectSource.getHotcellbutton();
        // Goes through setHotcellbutton, which clears and rebuilds the value list, or leaves it
        // empty for null.
        realmObjectTarget.setHotcellbutton(hotcellbuttonList);

        RealmList<Icon> initConfigIconsList = realmObjectSource.getInitConfigIcons();
        RealmList<Icon> initConfigIconsRealmList = realmObjectTarget.getInitConfigIcons();
        // initConfigIcons follows the same rule, with Icon items handled by the icon proxy.
        if (initConfigIconsList != null && initConfigIconsList.size() == initConfigIconsRealmList.size()) {
            // Lists of equal size are updated element by element.
            int objects = initConfigIconsList.size();
            for (int i = 0; i < objects; i++) {
                Icon initConfigIconsItem = initConfigIconsList.get(i);
                Icon cacheinitConfigIcons = (Icon) cache.get(initConfigIconsItem);
                if (cacheinitConfigIcons != null) {
                    initConfigIconsRealmList.set(i, cacheinitConfigIcons);
                } else {
                    initConfigIconsRealmList.set(i, IconRealmProxy.copyOrUpdate(realm, initConfigIconsItem, true, cache));
                }
            }
        } else {
            initConfigIconsRealmList.clear();
            if (initConfigIconsList != null) {
                for (int i = 0; i < initConfigIconsList.size(); i++) {
                    Icon initConfigIconsItem = initConfigIconsList.get(i);
                    Icon cacheinitConfigIcons = (Icon) cache.get(initConfigIconsItem);
                    if (cacheinitConfigIcons != null) {
                        initConfigIconsRealmList.add(cacheinitConfigIcons);
                    } else {
                        initConfigIconsRealmList.add(IconRealmProxy.copyOrUpdate(realm, initConfigIconsItem, true, cache));
                    }
                }
            }
        }

        // Returns the managed target that was passed in, now filled with the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An object for which RealmObject.isValid is false prints a fixed marker instead of
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InitConfig = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config:");
        // Links print only the target table name or null, and lists print only their size, so the
        // output never walks into related objects.
        stringBuilder.append(getConfig() != null ? "InitConfig_Config" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgrade:");
        stringBuilder.append(getUpgrade() != null ? "InitConfig_Upgrade" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hometab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(getHometab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blogtab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(getBlogtab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livetab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(getLivetab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<InitConfig_Product>[").append(getProducts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotcellbutton:");
        stringBuilder.append("RealmList<String>[").append(getHotcellbutton().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initConfigIcons:");
        stringBuilder.append("RealmList<InitConfig_Icon>[").append(getInitConfigIcons().size()).append("]");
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
        // Identity is the realm file path, the table name and the row index, the same three things
        // equals compares. Two proxies for the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded as its high 32 bits XOR its low 32 bits. Example: index 5
        // contributes 5; index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain AccountExtra never equals a proxy, even if
        // its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        InitConfigRealmProxy aInitConfig = (InitConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInitConfig.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInitConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index equality comes last, after the path and table name checks.
        if (proxyState.getRow$realm().getIndex() != aInitConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the position of each property's column in the table of the schema it was built from.
     * The positions come from that schema, not from the order of the Java fields.
     */
    static final class InitConfigColumnInfo extends ColumnInfo {
        long idIndex;
        long configIndex;
        long upgradeIndex;
        long hometabIndex;
        long blogtabIndex;
        long livetabIndex;
        long productsIndex;
        long hotcellbuttonIndex;
        long initConfigIconsIndex;

        InitConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is told to track 9 columns, which matches the nine addColumnDetails
            // calls below.
            super(9);
            // The lookup name must equal getTableName, or the indices are resolved against the
            // wrong table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InitConfig");
            this.idIndex = addColumnDetails("_id", objectSchemaInfo);
            this.configIndex = addColumnDetails("config", objectSchemaInfo);
            this.upgradeIndex = addColumnDetails("upgrade", objectSchemaInfo);
            this.hometabIndex = addColumnDetails("hometab", objectSchemaInfo);
            this.blogtabIndex = addColumnDetails("blogtab", objectSchemaInfo);
            this.livetabIndex = addColumnDetails("livetab", objectSchemaInfo);
            this.productsIndex = addColumnDetails("products", objectSchemaInfo);
            this.hotcellbuttonIndex = addColumnDetails("hotcellbutton", objectSchemaInfo);
            this.initConfigIconsIndex = addColumnDetails("initConfigIcons", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class handles its own state, and
         * copy(src, this) moves the nine indices.
         */
        InitConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a copy with the requested mutability; the index values themselves come from
            // the copy constructor.
            return new InitConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so they must be InitConfigColumnInfo instances. Each index
            // field needs a line here, because a field left out would stay 0 in copies.
            final InitConfigColumnInfo src = (InitConfigColumnInfo) rawSrc;
            final InitConfigColumnInfo dst = (InitConfigColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.configIndex = src.configIndex;
            dst.upgradeIndex = src.upgradeIndex;
            dst.hometabIndex = src.hometabIndex;
            dst.blogtabIndex = src.blogtabIndex;
            dst.livetabIndex = src.livetabIndex;
            dst.productsIndex = src.productsIndex;
            dst.hotcellbuttonIndex = src.hotcellbuttonIndex;
            dst.initConfigIconsIndex = src.initConfigIconsIndex;
        }
    }
}
