package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.InitConfigRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of the account's init config (table "InitConfig", proxy InitConfigRealmProxy). The
 * JSON keys are the column names. The proxy overrides the accessors below, so getLiveList and
 * getUpdateInfo, which go through them, also work on a managed object.
 */
public class AccountExtra extends RealmObject implements InitConfigRealmProxyInterface, Deletable {

	@PrimaryKey
	@SerializedName(value = "_id")
	public int _id;
	@SerializedName(value = "config")
	public Config config;
	@SerializedName(value = "upgrade")
	public Upgrade upgrade;
	@SerializedName(value = "hometab")
	public RealmList<Tab> hometab;
	@SerializedName(value = "blogtab")
	public RealmList<Tab> blogtab;
	@SerializedName(value = "livetab")
	public RealmList<Tab> livetab;
	@SerializedName(value = "products")
	public RealmList<Product2> products;
	@SerializedName(value = "hotcellbutton")
	public RealmList<String> hotcellbutton;
	@SerializedName(value = "initConfigIcons")
	public RealmList<Icon> initConfigIcons;

	/**
	 * Gives the extra the fixed primary key 1, so the Realm keeps a single row. Call it on the
	 * unmanaged extra before storing it: a managed one cannot change its key.
	 */
	public void prepareForSave() {
		setId(1);
	}

	// removes the linked rows and list entries (with each icon's tag), then this extra
	@Override
	public void delete() {
		// Everything is read before this row goes, because a deleted object's fields can no longer
		// be read.
		if (getConfig() != null) {
			getConfig().deleteFromRealm();
		}
		if (getUpgrade() != null) {
			getUpgrade().deleteFromRealm();
		}
		if (getInitConfigIcons() != null) {
			for (Icon icon : getInitConfigIcons()) {
				if (icon != null && icon.getTag() != null) {
					icon.getTag().deleteFromRealm();
				}
			}
		}
		for (RealmList<?> list : new RealmList<?>[]{getHometab(), getBlogtab(), getLivetab(), getProducts(), getInitConfigIcons()}) {
			if (list != null) {
				list.deleteAllFromRealm();
			}
		}
		deleteFromRealm();
	}

	public RealmList<Tab> getLiveList() {
		return getLivetab();
	}

	public Upgrade getUpdateInfo() {
		return getUpgrade();
	}

	@Override
	public int getId() {
		return _id;
	}

	@Override
	public void setId(int id) {
		this._id = id;
	}

	@Override
	public Config getConfig() {
		return config;
	}

	@Override
	public void setConfig(Config config) {
		this.config = config;
	}

	@Override
	public Upgrade getUpgrade() {
		return upgrade;
	}

	@Override
	public void setUpgrade(Upgrade upgrade) {
		this.upgrade = upgrade;
	}

	@Override
	public RealmList<Tab> getHometab() {
		return hometab;
	}

	@Override
	public void setHometab(RealmList<Tab> hometab) {
		this.hometab = hometab;
	}

	@Override
	public RealmList<Tab> getBlogtab() {
		return blogtab;
	}

	@Override
	public void setBlogtab(RealmList<Tab> blogtab) {
		this.blogtab = blogtab;
	}

	@Override
	public RealmList<Tab> getLivetab() {
		return livetab;
	}

	@Override
	public void setLivetab(RealmList<Tab> livetab) {
		this.livetab = livetab;
	}

	@Override
	public RealmList<Product2> getProducts() {
		return products;
	}

	@Override
	public void setProducts(RealmList<Product2> products) {
		this.products = products;
	}

	@Override
	public RealmList<String> getHotcellbutton() {
		return hotcellbutton;
	}

	@Override
	public void setHotcellbutton(RealmList<String> hotcellbutton) {
		this.hotcellbutton = hotcellbutton;
	}

	@Override
	public RealmList<Icon> getInitConfigIcons() {
		return initConfigIcons;
	}

	@Override
	public void setInitConfigIcons(RealmList<Icon> initConfigIcons) {
		this.initConfigIcons = initConfigIcons;
	}
}
