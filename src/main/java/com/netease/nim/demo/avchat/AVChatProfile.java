/*
 * A singleton flag that the call screen sets while a call is active, so other code can check
 * whether a call is in progress.
 */
package com.netease.nim.demo.avchat;

/**
 * 是否正在音视频通话
 */
public class AVChatProfile {

    private static final AVChatProfile instance = new AVChatProfile();

    private boolean isAVChatting;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }
}
