package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 结束通话：code 501 金币不足，202 带提示语和按钮
 */
public class EndcallMsg extends BaseCustomMsg {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("button")
    public String button;
    @SerializedName("channelid")
    public String channelid;

    public EndcallMsg() {
        super(CustomMsgType.END_CALL);
    }
}
