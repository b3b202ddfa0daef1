/*
 * Stand-in for the NetEase NIM SDK: turns a custom message's JSON back into its attachment. The app
 * registers one with MsgService.registerCustomAttachmentParser.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
