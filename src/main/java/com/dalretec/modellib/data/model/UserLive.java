package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Live room of a user: the "live" link of UserInfo (table "UserInfo_Live") and Friend's live room.
 */
public class UserLive extends RealmObject {

	/**
	 * 1 while the room is live.
	 */
	@SerializedName(value = "liveStatus")
	public int liveStatus;

	public int getLiveStatus() {
		return liveStatus;
	}
}
