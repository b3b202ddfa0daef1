package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Tab entry of the AccountExtra tab lists (table "InitConfig_Tab"): the list key sent to the
 * backend, its title, and for the home tabs how many columns the list shows.
 */
public class Tab extends RealmObject {

	@SerializedName(value = "tab")
	public String tab;
	@SerializedName(value = "title")
	public String title;
	@SerializedName(value = "column")
	public int column; // 3: three columns, else two
}
