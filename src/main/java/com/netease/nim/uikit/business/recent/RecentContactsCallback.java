/*
 * Events that RecentContactsFragment raises: the unread total and load completion after each
 * query, item taps, and digest text for custom and tip messages. A null digest falls back to the
 * message content.
 */
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 最近联系人列表的回调：加载完毕、未读数变化、点击，以及自定义消息的摘要
 */
public interface RecentContactsCallback {

    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recent);
}
