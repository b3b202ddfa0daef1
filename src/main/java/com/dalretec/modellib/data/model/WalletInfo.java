/*
 * Realm model for the wallet reply: points from "jifen" and gold as ints, money amounts and text
 * as Strings, and a nested WithdrawAccount. delete removes that account row first, then the
 * wallet.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WalletInfo extends RealmObject implements Deletable {

	@SerializedName(value = "bound")
	public String bound;
	@SerializedName(value = "jifen")
	public int points; // 提现积分
	@SerializedName(value = "gold")
	public int gold; //  金币数量
	/**
	 * Money values stay Strings as sent, so compare useMoney with minMoney only after parsing; as
	 * text, "9" sorts after "10".
	 */
	@SerializedName(value = "usemoney")
	public String useMoney; // 可转账金额
	@SerializedName(value = "minmoney")
	public String minMoney; // 最少提现额度
	@SerializedName(value = "text")
	public String text; // 描述文本
	@SerializedName(value = "withdraw")
	public WithdrawAccount withdraw;

	/**
	 * The constructor sets level to 1 for every instance, so the stored wallet keeps one primary
	 * key and an insert-or-update write replaces it.
	 */
	@PrimaryKey
	public int level;

	public WalletInfo() {
		setLevel(1);
	}

	@Override
	public void delete() {
		if (getWithdraw() != null) {
			// Deleted first, while the wallet is still valid to read; after deleteFromRealm, this
			// link could no longer be followed.
			getWithdraw().deleteFromRealm();
		}
		deleteFromRealm();
	}

	public int getGold() {
		return gold;
	}

	public int getPoints() {
		return points;
	}

	public String getMinMoney() {
		return minMoney;
	}

	public String getUseMoney() {
		return useMoney;
	}

	public String getBound() {
		return bound;
	}

	public WithdrawAccount getWithdraw() {
		return withdraw;
	}

	public void setWithdraw(WithdrawAccount withdraw) {
		this.withdraw = withdraw;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setMinMoney(String minMoney) {
		this.minMoney = minMoney;
	}

	public void setUseMoney(String useMoney) {
		this.useMoney = useMoney;
	}

	public void setBound(String bound) {
		this.bound = bound;
	}

	public String getText() {
		return text;
	}

	public int getLevel() {
		return level;
	}
}
