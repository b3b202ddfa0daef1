package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The "medals" link of UserInfo (table "MedalsInfo"): the medals shown on the profile.
 */
public class MedalsInfo extends RealmObject {

	@SerializedName(value = "list")
	public RealmList<MedalInfo> list;
}
