/*
 * Payload for a co-streaming invite: sender, receiver, seat position and sender info.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * 连麦邀请
 */
public class LiveLinkMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    @SerializedName("position")
    public int position;
    @SerializedName("from_userinfo")
    public MsgUserInfo from_userinfo;

    /**
     * No-argument form defaults the command to Living_PushVideo; the other constructor lets a
     * subclass pick it.
     */
    public LiveLinkMsg() {
        super(CustomMsgType.Living_PushVideo);
    }

    public LiveLinkMsg(String cmd) {
        super(cmd);
    }
}
