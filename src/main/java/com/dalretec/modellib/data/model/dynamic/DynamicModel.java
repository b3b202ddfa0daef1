package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One feed post (table "DynamicModel"), entry of DynamicInfo and BlogList.
 */
public class DynamicModel extends RealmObject {

	@SerializedName(value = "description")
	public String description;
	@SerializedName(value = "pictures")
	public RealmList<String> pictures;
}
