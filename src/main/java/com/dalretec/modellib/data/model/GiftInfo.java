package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One gift sending: who sends what to whom, carried in the gift IM message.
 */
public class GiftInfo {

	@SerializedName(value = "from")
	public String from;
	@SerializedName(value = "to")
	public List<String> to;
	@SerializedName(value = "forward")
	public String forward;
	@SerializedName(value = "number")
	public int number;
	@SerializedName(value = "gift")
	public GiftInMsg gift;
	@SerializedName(value = "from_userinfo")
	public MsgUserInfo msgUserInfo;
	@SerializedName(value = "to_userinfo")
	public MsgUserInfo toUserInfo;
	@SerializedName(value = "reward")
	public String reward;
}
