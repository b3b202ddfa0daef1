/*
 * Plain Gson target for a login reply that maps short keys to longer field names: ret to
 * returnCode, pf to platform and pfkey to platformKey. The tokens, openid, expiry and timing
 * counts sit alongside them.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class QqLoginResult {

	@SerializedName(value = "msg")
	public String msg;
	@SerializedName(value = "ret")
	public int returnCode;
	@SerializedName(value = "pf")
	public String platform;
	@SerializedName(value = "pfkey")
	public String platformKey;
	@SerializedName(value = "openid")
	public String openId;
	@SerializedName(value = "access_token")
	public String accessToken;
	@SerializedName(value = "pay_token")
	public String payToken;
	@SerializedName(value = "authority_cost")
	public int authorityCost;
	@SerializedName(value = "login_cost")
	public int loginCost;
	@SerializedName(value = "query_authority_cost")
	public int queryAuthorityCost;
	/**
	 * An int from "expires_in", left at 0 when the key is absent.
	 */
	@SerializedName(value = "expires_in")
	public int expiresIn;
}
