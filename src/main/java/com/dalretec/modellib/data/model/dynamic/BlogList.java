package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.DynamicResultRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A page of posts for one feed tab (table "DynamicResult", proxy DynamicResultRealmProxy), cached
 * by its tab.
 */
public class BlogList extends RealmObject implements DynamicResultRealmProxyInterface, Deletable {

	@PrimaryKey
	@SerializedName(value = "tab")
	public String tab;
	@SerializedName(value = "dynamicList")
	public RealmList<DynamicModel> dynamicList;

	/**
	 * Stores the feed tab as the key ("tab") that the cache is looked up by. Call it before the
	 * list is stored: a managed list cannot change its key.
	 */
	public void setLocalId(String localId) {
		realmSet$tab(localId);
	}

	// removes the posts together with this list
	@Override
	public void delete() {
		// The posts are removed first because this list cannot be read once it is deleted.
		if (realmGet$dynamicList() != null) {
			realmGet$dynamicList().deleteAllFromRealm();
		}
		deleteFromRealm();
	}

	@Override
	public String realmGet$tab() {
		return tab;
	}

	@Override
	public void realmSet$tab(String value) {
		this.tab = value;
	}

	@Override
	public RealmList<DynamicModel> realmGet$dynamicList() {
		return dynamicList;
	}

	@Override
	public void realmSet$dynamicList(RealmList<DynamicModel> value) {
		this.dynamicList = value;
	}
}
