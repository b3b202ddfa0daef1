package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user in the home lists (ChatHistory items), cached and queried by "userid".
 */
public class Friend extends RealmObject implements Deletable {

	@SerializedName(value = "userid")
	public String userid;
	@SerializedName(value = "nickname")
	public String nickname;
	@SerializedName(value = "avatar")
	public String avatar;
	@SerializedName(value = "gender")
	public int gender; // 1: male
	@SerializedName(value = "age")
	public int age;
	@SerializedName(value = "signtext")
	public String signature;
	@SerializedName(value = "city")
	public String city;
	@SerializedName(value = "viplevel")
	public int vipLevel;
	@SerializedName(value = "videoRateText")
	public String videoPrice;
	@SerializedName(value = "chatstatus")
	public int chatStatus; // 3: chatting
	@SerializedName(value = "tags")
	public RealmList<FriendTags> tags;
	@SerializedName(value = "live")
	public UserLive liveRoom; // null when the user has no live room

	// removes the tags and the live room together with this friend
	@Override
	public void delete() {
		// Read before this row goes, because a deleted object's fields can no longer be read.
		if (getTags() != null) {
			getTags().deleteAllFromRealm();
		}
		if (getLiveRoom() != null) {
			getLiveRoom().deleteFromRealm();
		}
		deleteFromRealm();
	}

	public String getUserId() {
		return userid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public String getSignature() {
		return signature;
	}

	public String getCity() {
		return city;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public String getVideoPrice() {
		return videoPrice;
	}

	public int getChatStatus() {
		return chatStatus;
	}

	public RealmList<FriendTags> getTags() {
		return tags;
	}

	public UserLive getLiveRoom() {
		return liveRoom;
	}
}
