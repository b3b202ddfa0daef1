/*
 * Realm row keyed by userid that holds one int number per user, and delete removes only this row.
 * Without SerializedName, Gson would use the field names as keys.
 */
package com.dalretec.modellib.data.model;

import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserRecord extends RealmObject implements Deletable {

	@PrimaryKey
	public String userid;
	public int number;

	@Override
	public void delete() {
		deleteFromRealm();
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserid() {
		return userid;
	}
}
