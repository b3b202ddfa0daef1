package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 提示消息
 */
public class TipsTextMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;

    public TipsTextMsg() {
        super(CustomMsgType.TIPS_TEXT);
    }
}
