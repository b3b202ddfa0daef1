/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): sending,
 * storing and reading messages, recent contacts and unread counts of the signed-in account.
 * Obtained through NIMClient.getService(MsgService.class).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** For setChattingAccount: every session counts as open (no unread count rises). */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** For setChattingAccount: no session is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /**
     * Sends the message from the signed-in account: stored (status success, direction Out, time
     * set), the recent contacts of both sides updated, delivered to the receivers.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores the message for the signed-in account only; notify tells the observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /**
     * Up to limit messages of the anchor's session on one side of the anchor (an anchor time of 0
     * with QUERY_OLD: the newest), oldest first when asc.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** An empty message: the anchor of a history query. */
    IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time);

    /** The signed-in account's recent contacts, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact(RecentContact recent);

    /**
     * The session open on screen: its unread count is cleared and does not rise while it is open.
     * MSG_CHATTING_ACCOUNT_ALL / MSG_CHATTING_ACCOUNT_NONE stand for all / none.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Writes the message's status to the stored message. */
    void updateIMMessageStatus(IMMessage message);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** The parser that rebuilds received custom messages' attachments from their JSON. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Tells the P2P session's other account that the messages up to this one were read. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);
}
