/*
 * Realm model for a status reply. Gson reads code and info plus the short keys dm and ca, which
 * getDomain/setDomain and getCaption/setCaption expose under longer names.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CodeResult extends RealmObject {

	@SerializedName(value = "code")
	public int code; // 返回码
	@SerializedName(value = "info")
	public String info; // 代码描述
	@SerializedName(value = "dm")
	public String dm;
	@SerializedName(value = "ca")
	public String ca;

	public CodeResult() {
	}

	public int getCode() {
		return code;
	}

	public String getInfo() {
		return info;
	}

	public String getDomain() {
		return dm;
	}

	public String getCaption() {
		return ca;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setDomain(String domain) {
		this.dm = domain;
	}

	public void setCaption(String caption) {
		this.ca = caption;
	}
}
