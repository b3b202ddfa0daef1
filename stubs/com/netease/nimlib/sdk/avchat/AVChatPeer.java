/*
 * Stand-in for the NetEase NIM SDK's AVChat. Not a part of the real SDK: the other party of a call
 * (the callee's phone). What the callee does comes in here and reaches the caller as it would over
 * the network; tests and examples call it, nothing answers by itself.
 */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public final class AVChatPeer {

    private AVChatPeer() {
    }

    /** The call that rings or talks at the other party; null when there is none. */
    public static AVChatData current() {
        return AVChatManager.getInstance().current();
    }

    public static boolean isConnected() {
        return AVChatManager.getInstance().isConnected();
    }

    public static void accept() {
        AVChatManager.getInstance().answer(AVChatEventType.CALLEE_ACK_AGREE);
    }

    public static void reject() {
        AVChatManager.getInstance().answer(AVChatEventType.CALLEE_ACK_REJECT);
    }

    public static void hangUp() {
        AVChatManager.getInstance().peerHangUp();
    }

    /** Forgets the call and the observers. */
    public static void reset() {
        AVChatManager.getInstance().reset();
    }
}
