/*
 * Realm model wrapping the "products" array of Product2. getData and setData go through AI and k,
 * which read and write the products field, so all four methods reach the same list.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.QuickListResultRealmProxyInterface;

public class ProductList extends RealmObject implements QuickListResultRealmProxyInterface {

	@SerializedName(value = "products")
	public RealmList<Product2> products;

	public ProductList() {
	}

	public RealmList getData() {
		return AI();
	}

	public void setData(RealmList data) {
		k(data);
	}

	/**
	 * Accessors of the proxy's "data" column, over the products field.
	 */
	@Override
	public RealmList<Product2> AI() {
		return products;
	}

	@Override
	public void k(RealmList<Product2> value) {
		this.products = value;
	}

}
