/*
 * Stand-in for Realm Java's io.realm.ProxyState: part of the in-memory Realm engine in
 * stubs/io/realm. What a managed object knows of its row: the Realm, the row, and while it is being
 * built the accept-default flag and the excluded fields. Carries Realm's names ($realm), the short
 * ones and the third set (getRealm, isPartialUpdate, addRealmModel) that the proxies call.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields = Collections.emptyList();
    private boolean underConstruction = true;

    public ProxyState(E model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    /** Throws unless value is a valid object managed by this state's Realm (before it is linked). */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (RealmObject.proxyStateOf(value).getRealm$realm() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    // the short names

    public BaseRealm St() {
        return realm;
    }

    public Row Su() {
        return row;
    }

    public boolean Sy() {
        return underConstruction;
    }

    public boolean Sv() {
        return acceptDefaultValue;
    }

    public List<String> Sw() {
        return excludeFields;
    }

    public void a(RealmModel value) {
        checkValidObject(value);
    }

    // the third set

    public BaseRealm getRealm() {
        return realm;
    }

    public Row getRow() {
        return row;
    }

    public void setRealm(BaseRealm realm) {
        setRealm$realm(realm);
    }

    public void setRow(Row row) {
        setRow$realm(row);
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        setAcceptDefaultValue$realm(acceptDefaultValue);
    }

    public void setExcludeFields(List<String> excludeFields) {
        setExcludeFields$realm(excludeFields);
    }

    /** Stands where the other proxies ask for the accept-default flag. */
    public boolean isPartialUpdate() {
        return acceptDefaultValue;
    }

    public List<String> getExcludeFields() {
        return excludeFields;
    }

    public void addRealmModel(RealmModel value) {
        checkValidObject(value);
    }
}
