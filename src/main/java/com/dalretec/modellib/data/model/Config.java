/*
 * Holds the limited-user flag, live URL and live mode that Gson reads from the config object; each
 * getter returns its field, which is 0 or null when the key is missing.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The "config" link of AccountExtra (table "InitConfig_Config").
 */
public class Config extends RealmObject {

	@SerializedName(value = "limited")
	public int limited; // 1: limited user
	@SerializedName(value = "liveUrl")
	public String liveUrl;
	@SerializedName(value = "liveMode")
	public int liveMode;

	public int getLimited() {
		return limited;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public int getLiveMode() {
		return liveMode;
	}
}
