/*
 * Gson result of a user update: an optional AccountExtra, plus the nested Redpacket fields that
 * RedPacketInfo carries between screens.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of UserService.updateUser. extra, when present, replaces the stored AccountExtra.
 */
public class UserUpdateResp {

	@SerializedName(value = "extra")
	public AccountExtra extra;

	/**
	 * Serializable so that a RedPacketInfo holding one can travel in an Intent; money is kept as a
	 * String.
	 */
	public static class Redpacket implements Serializable {

		@SerializedName(value = "redpacket_id")
		public String redpacketId;
		@SerializedName(value = "description")
		public String description;
		@SerializedName(value = "avatar")
		public String avatar;
		@SerializedName(value = "money")
		public String money;
		@SerializedName(value = "nickname")
		public String nickname;
	}
}
