package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Image tag with its size in dp. Stored as the tag of an Icon.
 */
public class Tag extends RealmObject {

	@SerializedName(value = "url")
	public String url;
	@SerializedName(value = "w")
	public int w;
	@SerializedName(value = "h")
	public int h;

	public String getUrl() {
		return url;
	}

	public int getWidth() {
		return w;
	}

	public int getHeight() {
		return h;
	}
}
