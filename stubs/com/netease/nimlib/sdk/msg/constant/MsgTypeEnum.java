/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the kind of a
 * message.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, avchat, tip, robot, custom
}
