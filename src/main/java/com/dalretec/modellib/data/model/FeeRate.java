package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * A call fee rate, stored and queried by "type".
 */
public class FeeRate extends RealmObject {

	/**
	 * Set locally to the type the list was fetched for (audio or video), not read from JSON.
	 */
	public int type;

	public void setType(int type) {
		this.type = type;
	}
}
