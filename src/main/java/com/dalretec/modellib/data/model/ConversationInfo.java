/*
 * Realm model for one conversation entry as Gson reads it: avatar, name, subtitle, room id,
 * target, a dot string and an unread count, each with a plain getter and setter.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ConversationInfo extends RealmObject {

	@SerializedName(value = "avatar")
	public String avatar;//用户头像

	@SerializedName(value = "name")
	public String name;//用户名字

	/**
	 * Kept as a String, not a boolean or number, so callers compare its text exactly as the server
	 * sends it.
	 */
	@SerializedName(value = "dot")
	public String dot;

	@SerializedName(value = "subtitle")
	public String subtitle;//内容

	@SerializedName(value = "roomid")
	public String roomid;//房间id

	@SerializedName(value = "target")
	public String target;

	/**
	 * An int, so a reply without "unread" leaves it at 0.
	 */
	@SerializedName(value = "unread")
	public int unread;//未读消息

	public String getRoomid() {
		return roomid;
	}

	public int getUnread() {
		return unread;
	}

	public String getDot() {
		return dot;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public void setDot(String dot) {
		this.dot = dot;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getTarget() {
		return target;
	}
}
