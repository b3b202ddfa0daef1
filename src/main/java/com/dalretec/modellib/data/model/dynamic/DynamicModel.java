package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One feed post (table "DynamicModel"), entry of DynamicInfo and BlogList: its author and what the
 * feed list shows.
 */
public class DynamicModel extends RealmObject {

	@SerializedName(value = "blogid")
	public String blogid;
	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "nickname")
	public String nickname;
	@SerializedName(value = "avatar")
	public String avatar;
	@SerializedName(value = "description")
	public String description;
	@SerializedName(value = "pictures")
	public RealmList<String> pictures;
}
