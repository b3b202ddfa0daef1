package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.GiftInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 礼物消息。cmd 为 "gift"，序列化时不套 info 外层：{"cmd":"gift","info":{...},"type":100,"multi_amount":n}
 */
public class GiftChatMsg extends BaseCustomMsg {

    @SerializedName("info")
    public GiftInfo info;
    @SerializedName("type")
    public int type;
    @SerializedName("multi_amount")
    public int multi_amount;

    public GiftChatMsg() {
        super(CustomMsgType.GIFT);
    }
}
