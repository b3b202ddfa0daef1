/*
 * Stand-in for the NetEase NIM SDK (not served here, and it needs NetEase's servers): the
 * attachment of a custom message, carried as JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /** The attachment as the JSON text that travels with the message. */
    String toJson(boolean send);
}
