package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 直播间文本消息
 */
public class LiveTextMsg extends BaseCustomMsg {

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUser;
    @SerializedName("msg")
    public String msg;

    public LiveTextMsg() {
        super(CustomMsgType.LIVE_TEXT);
    }
}
