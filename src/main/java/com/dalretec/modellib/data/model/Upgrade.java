package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The "upgrade" link of AccountExtra (table "InitConfig_Upgrade").
 */
public class Upgrade extends RealmObject {

	/**
	 * Offered app version; 0 when there is no update.
	 */
	@SerializedName(value = "version")
	public int version;
	@SerializedName(value = "url")
	public String url; // the package to download

	public int getVersion() {
		return version;
	}
}
