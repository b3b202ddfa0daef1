package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in account as returned by the login calls.
 */
public class LoginAccount extends RealmObject {

	/**
	 * Keyed by userid, so saving the account again after a re-login replaces its row.
	 */
	@PrimaryKey
	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "password")
	public String password;
	@SerializedName(value = "token")
	public String token; // 会话token
	@SerializedName(value = "yxaccount")
	public String yxAccount; // 云信账号
	@SerializedName(value = "yxtoken")
	public String yxToken; // 云信token
	@SerializedName(value = "extra")
	public AccountExtra extra;

	public String getUserId() {
		return userid;
	}

	public String getPassword() {
		return password;
	}

	public String getToken() {
		return token;
	}

	public String getYxAccount() {
		return yxAccount;
	}

	public String getYxToken() {
		return yxToken;
	}

	public AccountExtra getExtra() {
		return extra;
	}
}
