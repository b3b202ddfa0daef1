/*
 * Plain Gson target holding the "money" value as a String.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class MoneyInfo {
	@SerializedName(value = "money")
	public String money;
}
