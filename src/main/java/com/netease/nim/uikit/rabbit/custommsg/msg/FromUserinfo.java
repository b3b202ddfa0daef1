/*
 * Serializable snapshot of a user's public profile fields, filled from a UserInfo.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserInfo;

import java.io.Serializable;

public class FromUserinfo implements Serializable {

    @SerializedName("gender")
    public int gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("userid")
    public String userid;
    @SerializedName("vip")
    public int vip;
    @SerializedName("wealth")
    public int wealth;

    /**
     * wealth stays 0 when the user has no wealthInfo; userInfo itself must not be null.
     */
    public static FromUserinfo from(UserInfo userInfo) {
        FromUserinfo fromUserinfo = new FromUserinfo();
        fromUserinfo.gender = userInfo.gender;
        fromUserinfo.nickname = userInfo.nickname;
        fromUserinfo.userid = userInfo.userid;
        fromUserinfo.vip = userInfo.vip;
        if (userInfo.wealthInfo != null) {
            fromUserinfo.wealth = userInfo.wealthInfo.level;
        }

        return fromUserinfo;
    }
}
