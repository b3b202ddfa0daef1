/*
 * Plain Gson target for a payment order reply: payMode plus one argument field per pay channel,
 * two of them nested objects and two plain strings. Gson fills only the fields whose keys the JSON
 * contains and leaves the others null. So any channel field may be null.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class PayOrder {

	@SerializedName(value = "paymode")
	public String payMode;
	@SerializedName(value = "wxpay_args")
	public WxPayParams wxPayArgs;
	@SerializedName(value = "alipay_sign")
	public String alipaySign;
	@SerializedName(value = "unionpay_tn")
	public String unionpayTn;
	@SerializedName(value = "huaweipay_sign")
	public HuaweiPayParams huaweiPaySign;

	public static class WxPayParams {

		@SerializedName(value = "appid")
		public String appId;
		@SerializedName(value = "partnerid")
		public String partnerId;
		@SerializedName(value = "prepayid")
		public String prepayId;
		@SerializedName(value = "noncestr")
		public String nonceStr;
		/**
		 * "package" is a Java keyword, so the field takes another name and SerializedName maps the
		 * key to it.
		 */
		@SerializedName(value = "package")
		public String packageValue;
		@SerializedName(value = "timestamp")
		public String timestamp;
		@SerializedName(value = "sign")
		public String sign;
	}

	public static class HuaweiPayParams {

		@SerializedName(value = "requestId")
		public String requestId;
		@SerializedName(value = "merchantName")
		public String merchantName;
		@SerializedName(value = "serviceCatalog")
		public String serviceCatalog;
		@SerializedName(value = "productName")
		public String productName;
		@SerializedName(value = "amount")
		public String amount;
		@SerializedName(value = "url")
		public String url;
		/**
		 * Distinct from appId below, because the keys "applicationID" and "appid" fill two
		 * separate fields.
		 */
		@SerializedName(value = "applicationID")
		public String applicationID;
		@SerializedName(value = "merchantId")
		public String merchantId;
		/**
		 * The only int here; every other value, amount included, stays a String as sent.
		 */
		@SerializedName(value = "sdkChannel")
		public int sdkChannel;
		@SerializedName(value = "currency")
		public String currency;
		@SerializedName(value = "country")
		public String country;
		@SerializedName(value = "sign")
		public String sign;
		@SerializedName(value = "extReserved")
		public String extReserved;
		@SerializedName(value = "productDesc")
		public String productDesc;
		@SerializedName(value = "appid")
		public String appId;
	}
}
