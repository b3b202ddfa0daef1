package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The "tuhao" (wealth) link of UserInfo (table "UserInfo_Tuhao").
 */
public class UserTuhao extends RealmObject {

	@SerializedName(value = "level")
	public int level;
}
