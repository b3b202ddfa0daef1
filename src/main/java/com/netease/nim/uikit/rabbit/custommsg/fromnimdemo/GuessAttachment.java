package com.netease.nim.uikit.rabbit.custommsg.fromnimdemo;

/**
 * 猜拳
 */
public class GuessAttachment extends CustomAttachment {

    public GuessAttachment() {
        super(TYPE_GUESS);
    }
}
