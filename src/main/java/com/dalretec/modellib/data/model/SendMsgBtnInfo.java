package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Button of a SendMsgInfo guide dialog. Serializable because ChatRequest goes into fragment
 * arguments.
 */
public class SendMsgBtnInfo extends RealmObject implements Serializable {

	@SerializedName(value = "tag")
	public String tag; // 点击后跳转的目标
	@SerializedName(value = "text")
	public String text;
}
