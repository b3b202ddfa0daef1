package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Whether a message may be sent. Serializable because ChatRequest goes into fragment arguments.
 */
public class SendMsgInfo extends RealmObject implements Serializable {

	/**
	 * 0: the message is not sent and the guide dialog is shown; 1: messages are not counted.
	 */
	@SerializedName(value = "status")
	public int status;
	@SerializedName(value = "button")
	public SendMsgBtnInfo button;
	@SerializedName(value = "content")
	public String content;
}
