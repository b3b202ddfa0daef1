package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * 富文本消息
 */
public class RichTextMsg extends BaseCustomMsg {

    public RichTextMsg() {
        super(CustomMsgType.RICH_TEXT);
    }
}
