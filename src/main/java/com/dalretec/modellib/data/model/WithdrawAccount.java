/*
 * Realm model holding the withdraw account strings from the keys "wx" and "alipay". WalletInfo
 * links to one of these, and its delete removes the account together with the wallet.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class WithdrawAccount extends RealmObject {
	@SerializedName(value = "wx")
	public String wxAccount;
	@SerializedName(value = "alipay")
	public String alipayAccount;

	public String getWxAccount() {
		return wxAccount;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public void setWxAccount(String wxAccount) {
		this.wxAccount = wxAccount;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}
}
