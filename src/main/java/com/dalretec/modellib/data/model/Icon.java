package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Entry of the AccountExtra icon list (table "InitConfig_Icon"): the Tag shown for an icon key.
 */
public class Icon extends RealmObject {

	@SerializedName(value = "key")
	public String key;
	@SerializedName(value = "tag")
	public Tag tag;

	public String getKey() {
		return key;
	}

	public Tag getTag() {
		return tag;
	}
}
