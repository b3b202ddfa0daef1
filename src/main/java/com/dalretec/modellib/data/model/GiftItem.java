/*
 * Plain Gson target, not stored in Realm, for one gift entry. id and giftId come from the separate
 * keys "id" and "giftid", and price and num are ints.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftItem {
	@SerializedName(value = "id")
	public String id;
	@SerializedName(value = "name")
	public String name;
	@SerializedName(value = "price")
	public int price;
	@SerializedName(value = "desc")
	public String desc;
	@SerializedName(value = "tag")
	public String tag;
	@SerializedName(value = "giftid")
	public String giftId;
	@SerializedName(value = "image")
	public String image;
	@SerializedName(value = "num")
	public int num;
}
