/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the transfer
 * state of a message's attachment file.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
