/*
 * Realm model for message and call settings, read from JSON as the int values msgcharge, msgaccept
 * and callaccept plus a userid.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageSettings extends RealmObject {

	@SerializedName(value = "msgcharge")
	public int msgCharge;
	@SerializedName(value = "msgaccept")
	public int msgAccept;
	@SerializedName(value = "callaccept")
	public int callAccept;
	@SerializedName(value = "userid")
	public String userid;
	/**
	 * The constructor sets this key to 1 for every instance, so each stored copy lands on the same
	 * row and an insert-or-update write replaces it.
	 */
	@Expose
	@PrimaryKey
	public long id;

	public MessageSettings() {
		setId(1); // for only one
	}

	public int getMsgAccept() {
		return msgAccept;
	}

	public int getCallAccept() {
		return callAccept;
	}

	public int getMsgCharge() {
		return msgCharge;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMsgAccept(int msgAccept) {
		this.msgAccept = msgAccept;
	}

	public void setCallAccept(int callAccept) {
		this.callAccept = callAccept;
	}

	public void setMsgCharge(int msgCharge) {
		this.msgCharge = msgCharge;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserid() {
		return userid;
	}

	public long getId() {
		return id;
	}
}
