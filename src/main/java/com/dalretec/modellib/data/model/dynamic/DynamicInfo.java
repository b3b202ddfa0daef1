package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.DynamicInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The "blog" link of UserInfo (table "DynamicInfo", proxy DynamicInfoRealmProxy): the user's posts.
 * The proxy overrides the accessors below, so getItems, which goes through them, also works on a
 * managed object.
 */
public class DynamicInfo extends RealmObject implements DynamicInfoRealmProxyInterface {

	@SerializedName(value = "title")
	public String title;
	@SerializedName(value = "subtitle")
	public String subtitle;
	@SerializedName(value = "dynamicModels")
	public RealmList<DynamicModel> dynamicModels;

	public RealmList<DynamicModel> getItems() {
		return getDynamicModels();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public RealmList<DynamicModel> getDynamicModels() {
		return dynamicModels;
	}

	@Override
	public void setDynamicModels(RealmList<DynamicModel> dynamicModels) {
		this.dynamicModels = dynamicModels;
	}
}
