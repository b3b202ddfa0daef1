/*
 * Stand-in for the NetEase NIM SDK's AVChat (a device and media service, not rebuilt): what the
 * other party did with a call.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY,
    PEER_HANG_UP
}
