package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * 送礼中奖
 */
public class GiftPrizeMsg extends BaseCustomMsg {

    public GiftPrizeMsg() {
        super(CustomMsgType.GIFT_WINNING);
    }
}
