package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 视频认证结果，status 为 1 表示通过
 */
public class VideoVerifyMsg extends BaseCustomMsg {

    @SerializedName("status")
    public int status;

    public VideoVerifyMsg() {
        super(CustomMsgType.VIDEO_VERIFY);
    }
}
