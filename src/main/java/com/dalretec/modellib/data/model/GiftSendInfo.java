/*
 * Plain Gson target pairing a GiftInfo with an int type and the "multi_amount" count.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftSendInfo {

	@SerializedName(value = "info")
	public GiftInfo info;
	@SerializedName(value = "type")
	public int type;
	@SerializedName(value = "multi_amount")
	public int multi_amount;
}
