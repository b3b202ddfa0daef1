package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Chat settings for one user, cached and queried by "userid". Serializable because it goes into
 * fragment arguments.
 */
public class ChatRequest extends RealmObject implements Serializable, Deletable {

	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "send_msg")
	public SendMsgInfo sendMsg;
	@SerializedName(value = "input_hint")
	public String inputHint; // 输入框提示
	@SerializedName(value = "tips_text")
	public String tipsText;
	/**
	 * Hints of the red packet dialog: gold amount, number and remark.
	 */
	@SerializedName(value = "redpack_goldnum_placeholder")
	public String coinTip;
	@SerializedName(value = "redpack_num_placeholder")
	public String numTip;
	@SerializedName(value = "redpack_remark_placeholder")
	public String contentTip;

	// removes the send_msg info and its button together with this request
	@Override
	public void delete() {
		// Read before the rows go, because a deleted object's fields can no longer be read.
		if (sendMsg != null) {
			if (sendMsg.button != null) {
				sendMsg.button.deleteFromRealm();
			}
			sendMsg.deleteFromRealm();
		}
		deleteFromRealm();
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
