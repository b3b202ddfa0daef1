package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The "guardian" link of UserInfo (table "UserInfo_Guardian"). type is null when the key is absent.
 */
public class UserGuardian extends RealmObject {

	@SerializedName(value = "type")
	public Integer type;
	@SerializedName(value = "avatar")
	public String avatar;
}
