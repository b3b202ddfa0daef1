/*
 * Realm-stored snapshot of a friend list read from JSON. Gson fills items from "data", topItems
 * from "topData" and timestamp, while localId is the primary key and is set only through
 * setLocalId. delete removes the listed Friend records before the history row itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChatHistory extends RealmObject implements Deletable {

	@SerializedName(value = "data")
	public RealmList<Friend> items;
	@SerializedName("topData")
	public RealmList<Friend> topItems;
	@SerializedName(value = "timestamp")
	public long timestamp;

	/**
	 * Both Expose flags are off, which matters only to a Gson built to honor Expose; such a Gson
	 * never reads or writes localId.
	 */
	@Expose(deserialize = false, serialize = false)
	@PrimaryKey
	public String localId;

	public ChatHistory() {
	}

	// deletes every item before clearing the list and this record
	@Override
	public void delete() {
		if (getItems() != null) {
			for (int i = 0; i < getItems().size(); i++) {
				Friend item = getItems().get(i);
				if (item != null) {
					item.delete();
				}
			}
			getItems().deleteAllFromRealm();
		}
		// Runs last because a Realm object deleted first can no longer be read, so calling
		// getItems after it would fail.
		deleteFromRealm();
	}

	public String getLocalId() {
		return localId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public RealmList getTopItems() {
		return topItems;
	}

	public RealmList<Friend> getItems() {
		return items;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	public void setTopItems(RealmList topItems) {
		this.topItems = topItems;
	}

	public void setItems(RealmList items) {
		this.items = items;
	}
}
