/*
 * Wraps the JSON "data" array as a Realm list of ChatMessage, exposed through getMessages and
 * setMessages with the raw RealmList type.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatMessageList extends RealmObject {

	@SerializedName(value = "data")
	public RealmList<ChatMessage> messages;

	public ChatMessageList() {
	}

	public RealmList getMessages() {
		return messages;
	}

	public void setMessages(RealmList messages) {
		this.messages = messages;
	}
}
