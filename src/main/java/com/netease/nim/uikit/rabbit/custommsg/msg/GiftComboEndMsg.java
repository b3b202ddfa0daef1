package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.GiftInMsg;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 礼物连发结束，字段取自最后一次连发的 GiftInfo
 */
public class GiftComboEndMsg extends BaseCustomMsg {

    @SerializedName("forward")
    public String forward;
    @SerializedName("from")
    public String from;
    @SerializedName("number")
    public int number;
    @SerializedName("to")
    public List<String> to;
    @SerializedName("gift")
    public GiftInMsg gift;
    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;
    @SerializedName("multi_amount")
    public int multi_amount;

    public GiftComboEndMsg() {
        super(CustomMsgType.GIFT_MULTI_END);
    }
}
