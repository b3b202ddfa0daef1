package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A coin product. Serializable because it is passed in an Intent.
 */
public class Product extends RealmObject implements Serializable {

	@SerializedName(value = "id")
	public String id;
	@SerializedName(value = "title")
	public String title;
	@SerializedName(value = "price")
	public String price;
	/**
	 * Pay channel codes, comma separated.
	 */
	@SerializedName(value = "payways")
	public String payWays;
	/**
	 * When set, the product opens this target instead of the pay way choice.
	 */
	@SerializedName(value = "target")
	public String target;
}
