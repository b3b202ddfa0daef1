package com.netease.nim.demo.avchat;

// SKELETON (owner: B-im; B-live may use it for call rings): plays the app's short sounds.
public class AVChatSoundPlayer {

    private static final AVChatSoundPlayer instance = new AVChatSoundPlayer();

    public static AVChatSoundPlayer instance() {
        return instance;
    }

    public void play(RingerTypeEnum type) {
    }

    public void stop() {
    }

    public enum RingerTypeEnum {
        CONNECTING, NO_RESPONSE, PEER_BUSY, PEER_REJECT, RING, NEW_MSG
    }
}
