package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Entry of the UserInfo "growing" list (table "UserInfo_Growing"): a labelled count.
 */
public class GrowingValue extends RealmObject {

	@SerializedName(value = "label")
	public String label;
	@SerializedName(value = "value")
	public int value;

	public GrowingValue() {
	}

	/**
	 * A label with value 0, shown until the real values arrive.
	 */
	public GrowingValue(String label) {
		this.label = label;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
