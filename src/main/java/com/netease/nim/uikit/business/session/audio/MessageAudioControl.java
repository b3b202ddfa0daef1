/*
 * Lazily created singleton that records which audio stream to use, STREAM_MUSIC by default; the
 * context argument is not used, and synchronized getInstance keeps concurrent first calls from
 * creating two instances.
 */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * 语音消息的播放通道：听筒（STREAM_VOICE_CALL）或扬声器（STREAM_MUSIC）。这里没有语音消息，只记下通道
 */
public class MessageAudioControl {

    private static MessageAudioControl instance;

    private int audioStreamType = AudioManager.STREAM_MUSIC;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    /**
     * Stores the value only; nothing shown here reads it.
     */
    public void changeAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }
}
