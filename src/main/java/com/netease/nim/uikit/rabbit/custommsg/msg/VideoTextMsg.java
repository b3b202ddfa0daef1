package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 一对一文本消息（自定义通知）
 */
public class VideoTextMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;
    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;
    @SerializedName("msg")
    public String msg;
    @SerializedName("to")
    public String to;

    public VideoTextMsg() {
        super(CustomMsgType.VIDEOTEXT);
    }
}
