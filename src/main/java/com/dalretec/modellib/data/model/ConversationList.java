package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConversationList extends RealmObject {

	@SerializedName(value = "data")
	public RealmList<ConversationInfo> conversations;

	public ConversationList() {
	}

	/**
	 * Returns the raw conversations list, so callers cast each element to ConversationInfo.
	 */
	public RealmList getHeaders() {
		return conversations;
	}

	public void setHeaders(RealmList headers) {
		this.conversations = headers;
	}

}
