/*
 * Realm model holding a nested ChatRequest_SendMsg under "send_msg" and a "content" string. It
 * maps the same two JSON keys as MessageContent but with a different nested type.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SendMsgRequest extends RealmObject {

	@SerializedName(value = "send_msg")
	public ChatRequest_SendMsg sendMsg;

	@SerializedName(value = "content")
	public String content;

	public SendMsgRequest() {
	}

	public ChatRequest_SendMsg getSendMsg() {
		return sendMsg;
	}

	public void setSendMsg(ChatRequest_SendMsg sendMsg) {
		this.sendMsg = sendMsg;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
