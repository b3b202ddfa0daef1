/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the kind of a
 * session.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System, ChatRoom
}
