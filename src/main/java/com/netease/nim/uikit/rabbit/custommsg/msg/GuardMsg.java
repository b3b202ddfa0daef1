package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * 守护开通提醒
 */
public class GuardMsg extends BaseCustomMsg {

    public GuardMsg() {
        super(CustomMsgType.GUARD);
    }
}
