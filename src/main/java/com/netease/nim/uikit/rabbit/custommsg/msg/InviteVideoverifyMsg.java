package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请视频认证
 */
public class InviteVideoverifyMsg extends BaseCustomMsg {

    @SerializedName("userid")
    public String userid;

    public InviteVideoverifyMsg() {
        super(CustomMsgType.INVITE_VIDEOVERIFY);
    }
}
