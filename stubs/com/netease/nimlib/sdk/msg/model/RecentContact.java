/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): one
 * session in the signed-in account's recent contacts, with its last message and unread count.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /** The session id: the other account (P2P) or the team id (Team). */
    String getContactId();

    /** The sender of the last message. */
    String getFromAccount();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    /** The last message's content (the text of a text or tip message). */
    String getContent();

    MsgTypeEnum getMsgType();

    /** The last message's attachment. */
    MsgAttachment getAttachment();

    long getTime();

    /** The last message's uuid. */
    String getRecentMessageId();

    MsgStatusEnum getMsgStatus();
}
