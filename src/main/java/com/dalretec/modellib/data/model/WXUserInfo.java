/*
 * Plain Gson target for a user profile reply. It carries an error code and message beside the
 * openid, nickname, sex, location, privilege list, avatar URL and unionid.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WXUserInfo implements TPUserInfo {

	@SerializedName(value = "errcode")
	public int errCode = 0;
	@SerializedName(value = "errmsg")
	public String errMsg;

	@SerializedName(value = "openid")
	public String openId;
	@SerializedName(value = "nickname")
	public String nickname;
	@SerializedName(value = "sex")
	public int sex;
	@SerializedName(value = "province")
	public String province;
	@SerializedName(value = "city")
	public String city;
	@SerializedName(value = "country")
	public String country;
	@SerializedName(value = "privilege")
	public List<String> privilege;
	@SerializedName(value = "headimgurl")
	public String headImgUrl;
	@SerializedName(value = "unionid")
	public String unionId;
}
