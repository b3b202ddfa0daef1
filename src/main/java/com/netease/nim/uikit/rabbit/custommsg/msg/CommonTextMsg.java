package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 文本消息
 */
public class CommonTextMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;

    public CommonTextMsg() {
        super(CustomMsgType.TEXT);
    }
}
