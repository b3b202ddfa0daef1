/*
 * One medal image, kept as an entry of MedalsInfo's list.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MedalInfo extends RealmObject {

	@SerializedName(value = "image")
	public String image;
}
