package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Tag image of a Friend, with its size in dp. getImage and getImageUrl both return url.
 */
public class FriendTags extends RealmObject {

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
