/*
 * Stand-in for the NetEase NIM SDK's AVChat (a device and media service, not rebuilt): the callee
 * agreed, refused or was busy.
 */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {

    public AVChatCalleeAckEvent(long chatId, AVChatEventType event) {
        super(chatId, event);
    }
}
