/*
 * Turns a shop gift into the plain object sent inside a gift message, and back again; both
 * directions copy id, name, price and the two special zip fields, and map image to src.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The gift as carried inside a gift IM message.
 */
public class GiftInMsg {

	@SerializedName(value = "id")
	public String id;
	@SerializedName(value = "name")
	public String name;
	@SerializedName(value = "src")
	public String src;
	@SerializedName(value = "price")
	public int price;
	@SerializedName(value = "special_zip")
	public String special_zip;
	@SerializedName(value = "special_zip_md5")
	public String special_zip_md5;

	/**
	 * item must be non-null; its multi_amount is dropped.
	 */
	public static GiftInMsg from(GiftShopItem item) {
		GiftInMsg gift = new GiftInMsg();
		gift.id = item.id;
		gift.name = item.name;
		gift.src = item.image;
		gift.price = item.price;
		gift.special_zip = item.special_zip;
		gift.special_zip_md5 = item.special_zip_md5;
		return gift;
	}

	/**
	 * The new item is unmanaged, and its multi_amount stays 0 because the message does not carry
	 * it.
	 */
	public static GiftShopItem toGiftShopItem(GiftInMsg gift) {
		GiftShopItem item = new GiftShopItem();
		item.id = gift.id;
		item.name = gift.name;
		item.image = gift.src;
		item.price = gift.price;
		item.special_zip = gift.special_zip;
		item.special_zip_md5 = gift.special_zip_md5;
		return item;
	}
}
