package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Full-screen ad popup: an id to remember it by and the page it opens.
 */
public class FullScreenInfo {

	@SerializedName(value = "id")
	public String id;
	@SerializedName(value = "target")
	public String target;
}
