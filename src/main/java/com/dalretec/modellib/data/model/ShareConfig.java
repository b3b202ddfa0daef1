/*
 * Plain Gson target for share settings: an image plus nested appid blocks under "weixin" and "qq".
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {

	@SerializedName(value = "image")
	public String image;
	@SerializedName(value = "weixin")
	public WxShareConfig wx;
	@SerializedName(value = "qq")
	public QqShareConfig qq;

	public static class WxShareConfig {
		@SerializedName(value = "appid")
		public String appId;
		/**
		 * Read from the key spelled "secrect", so the JSON must use that exact spelling.
		 */
		@SerializedName(value = "secrect")
		public String secret;
	}

	public static class QqShareConfig {
		@SerializedName(value = "appid")
		public String appId;
	}

}
