package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the shop list (PayApi.getShop).
 */
public class ShopResult {

	@SerializedName(value = "data")
	public List<Product> data;
}
