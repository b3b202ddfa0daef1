/*
 * Realm model for one chat message parsed by Gson, with plain accessors over its fields. Every
 * field is a String, the timestamp included. It has no primary key, so each copy written to Realm
 * becomes its own row.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ChatMessage extends RealmObject {

	@SerializedName(value = "to")
	public String to;
	@SerializedName(value = "msgType")
	public String msgType;
	/**
	 * The JSON keys spell "msgid" in lower case while the fields use msgId, so renaming either
	 * side breaks the mapping.
	 */
	@SerializedName(value = "msgidClient")
	public String msgIdClient;
	/**
	 * Kept as the raw String from JSON, so any numeric ordering must parse it first; as text, "9"
	 * sorts after "10".
	 */
	@SerializedName(value = "msgTimestamp")
	public String msgTimestamp;
	@SerializedName(value = "body")
	public String body;
	@SerializedName(value = "attach")
	public String attach;
	@SerializedName(value = "msgidServer")
	public String msgIdServer;
	@SerializedName(value = "fromAccount")
	public String fromAccount;

	public ChatMessage() {
	}

	public String getMsgIdServer() {
		return msgIdServer;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public String getTo() {
		return to;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getMsgIdClient() {
		return msgIdClient;
	}

	public String getMsgTimestamp() {
		return msgTimestamp;
	}

	public String getBody() {
		return body;
	}

	public String getAttach() {
		return attach;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setMsgIdClient(String msgIdClient) {
		this.msgIdClient = msgIdClient;
	}

	public void setMsgTimestamp(String msgTimestamp) {
		this.msgTimestamp = msgTimestamp;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public void setMsgIdServer(String msgIdServer) {
		this.msgIdServer = msgIdServer;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}
}
