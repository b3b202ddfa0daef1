package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Image tag with its size in dp. Stored as the tag of an Icon. Serializable because RankUser,
 * itself Serializable, holds one.
 */
public class Tag extends RealmObject implements Serializable {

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
