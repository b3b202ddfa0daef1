/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * message observers of the signed-in account (register true adds, false removes). Obtained through
 * NIMClient.getService(MsgServiceObserve.class).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {

    /** Messages received by the signed-in account. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** The recent contacts that changed (new last message or unread count). */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A message of the signed-in account that was sent or stored. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Custom notifications sent to the signed-in account. */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** Read receipts for the signed-in account's P2P messages. */
    void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register);
}
