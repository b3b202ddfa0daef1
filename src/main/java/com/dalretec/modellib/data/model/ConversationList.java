/*
 * Wraps the JSON "data" array as a Realm list of ConversationInfo. It is exposed through raw-typed
 * getConversations and setConversations, with no key or delete logic.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConversationList extends RealmObject {

	@SerializedName(value = "data")
	public RealmList<ConversationInfo> conversations;

	public ConversationList() {
	}

	public RealmList getConversations() {
		return conversations;
	}

	public void setConversations(RealmList conversations) {
		this.conversations = conversations;
	}

}
