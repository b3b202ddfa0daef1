package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProductList extends RealmObject {

	@SerializedName(value = "products")
	public RealmList<Product2> products;

	public ProductList() {
	}

	/**
	 * Returns the raw products list, so callers cast elements to Product2.
	 */
	public RealmList getData() {
		return products;
	}

	public void setData(RealmList data) {
		this.products = data;
	}

}
