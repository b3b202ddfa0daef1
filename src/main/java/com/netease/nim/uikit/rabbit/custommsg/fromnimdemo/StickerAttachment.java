package com.netease.nim.uikit.rabbit.custommsg.fromnimdemo;

/**
 * 贴图表情
 */
public class StickerAttachment extends CustomAttachment {

    public StickerAttachment() {
        super(TYPE_STICKER);
    }
}
