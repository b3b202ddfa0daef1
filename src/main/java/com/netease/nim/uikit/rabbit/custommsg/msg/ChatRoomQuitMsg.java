package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * 退出聊天室
 */
public class ChatRoomQuitMsg extends BaseCustomMsg {

    @SerializedName("roomid")
    public String roomId;
    @SerializedName("streams_id")
    public String streams_id;

    public ChatRoomQuitMsg() {
        super(CustomMsgType.CHAT_ROOM_QUIT);
    }
}
