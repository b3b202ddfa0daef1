/*
 * Realm model of a shop gift, filled by Gson; GiftInMsg.from and toGiftShopItem copy every field
 * except multi_amount to and from the message form, renaming image to src.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A gift of the gift shop.
 */
public class GiftShopItem extends RealmObject {

	@SerializedName(value = "id")
	public String id;
	@SerializedName(value = "name")
	public String name;
	@SerializedName(value = "image")
	public String image;
	@SerializedName(value = "price")
	public int price; // 单价（金币）
	@SerializedName(value = "multi_amount")
	public int multi_amount; // 连击次数
	@SerializedName(value = "special_zip")
	public String special_zip;
	@SerializedName(value = "special_zip_md5")
	public String special_zip_md5;
}
