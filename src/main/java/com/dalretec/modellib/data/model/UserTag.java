package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Entry of the UserInfo "tags" list (table "UserInfo_Tag"): an image with its size in dp.
 */
public class UserTag extends RealmObject {

	@SerializedName(value = "url")
	public String url;
	@SerializedName(value = "w")
	public int w;
	@SerializedName(value = "h")
	public int h;

	public String getImageUrl() {
		return url;
	}

	public int getWidth() {
		return w;
	}

	public int getHeight() {
		return h;
	}
}
