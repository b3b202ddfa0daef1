package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user as carried inside custom IM messages.
 */
public class MsgUserInfo {

	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "nickname")
	public String nickname;
	@SerializedName(value = "avatar")
	public String avatar;
	@SerializedName(value = "gender")
	public int gender;
	@SerializedName(value = "icons")
	public List<String> icons;

	/**
	 * userInfo must be non-null. icons is left null.
	 */
	public static MsgUserInfo from(UserInfo userInfo) {
		MsgUserInfo info = new MsgUserInfo();
		info.userid = userInfo.userid;
		info.nickname = userInfo.nickname;
		info.avatar = userInfo.avatar;
		info.gender = userInfo.gender;
		return info;
	}
}
