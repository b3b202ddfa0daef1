/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): whether a
 * message was sent (Out) or received (In) by the account that reads it.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
