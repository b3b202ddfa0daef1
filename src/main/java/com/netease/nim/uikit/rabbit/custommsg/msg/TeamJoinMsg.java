package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * 群组进场
 */
public class TeamJoinMsg extends BaseCustomMsg {

    public TeamJoinMsg() {
        super(CustomMsgType.ENTER_SCENE);
    }
}
