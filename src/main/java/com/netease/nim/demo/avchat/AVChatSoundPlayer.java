/*
 * A singleton recording which ringer type is current: play replaces it, stop clears it and
 * getPlaying reads it. All three run under the instance lock, so callers on different threads see
 * consistent values.
 */
package com.netease.nim.demo.avchat;

/**
 * 播放 app 的提示音（新消息、呼叫铃声等）。声音是设备的事，这里不发声，只记下正在播放的是哪一种，
 * 直到 stop()
 */
public class AVChatSoundPlayer {

    private static final AVChatSoundPlayer instance = new AVChatSoundPlayer();

    private RingerTypeEnum playing;

    public static AVChatSoundPlayer instance() {
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        playing = type;
    }

    public synchronized void stop() {
        playing = null;
    }

    /** 正在播放的提示音，没有时为 null */
    public synchronized RingerTypeEnum getPlaying() {
        return playing;
    }

    public enum RingerTypeEnum {
        CONNECTING, NO_RESPONSE, PEER_BUSY, PEER_REJECT, RING, NEW_MSG
    }
}
