package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.UserUpdateResp;
import com.google.gson.annotations.SerializedName;

/**
 * 红包，字段与 UserUpdateResp.Redpacket 相同
 */
public class RedPacketMsg extends BaseCustomMsg {

    @SerializedName("redpacket_id")
    public String redpacketId;
    @SerializedName("description")
    public String description;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("money")
    public String money;
    @SerializedName("nickname")
    public String nickname;

    public RedPacketMsg() {
        super(CustomMsgType.REDPACKET_NORMAL);
    }

    public UserUpdateResp.Redpacket toRedpacket() {
        UserUpdateResp.Redpacket redpacket = new UserUpdateResp.Redpacket();
        redpacket.redpacketId = redpacketId;
        redpacket.description = description;
        redpacket.avatar = avatar;
        redpacket.money = money;
        redpacket.nickname = nickname;
        return redpacket;
    }
}
