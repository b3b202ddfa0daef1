/*
 * Realm model read from JSON, holding a nested SendMsgInfo under "send_msg" and a "content" text.
 * Its setters and getters only store and return those two fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MessageContent extends RealmObject {

	@SerializedName(value = "send_msg")
	public SendMsgInfo sendMsg;

	@SerializedName(value = "content")
	public String content;

	public void setSendMsg(SendMsgInfo sendMsgInfo) {
		this.sendMsg = sendMsgInfo;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SendMsgInfo getSendMsg() {
		return sendMsg;
	}

	public String getContent() {
		return content;
	}
}
