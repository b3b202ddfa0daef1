/*
 * Team version of the message list: after the base class adds this session's messages, each
 * incoming GiftChatMsg for this team is also passed to the GiftMsgListener when one is set.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 群聊的消息列表：收到的礼物消息另交给 GiftMsgListener 播放动画
 */
public class TeamMessageListPanelEx extends MessageListPanelEx {

    private GiftMsgListener giftMsgListener;

    public TeamMessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        super(container, rootView, anchor, recordOnly, remote);
    }

    public void setGiftMsgListener(GiftMsgListener giftMsgListener) {
        this.giftMsgListener = giftMsgListener;
    }

    @Override
    public void onIncomingMessage(List<IMMessage> messages) {
        // The base call runs first, so the list is updated before the listener is told.
        super.onIncomingMessage(messages);
        for (IMMessage message : messages) {
            // Unlike the base class's session match, only the session id is compared here, not the
            // session type.
            if (giftMsgListener != null && message.getAttachment() instanceof GiftChatMsg
                    && message.getSessionId().equals(container.account)) {
                giftMsgListener.onGiftMsg((GiftChatMsg) message.getAttachment());
            }
        }
    }

    public interface GiftMsgListener {
        void onGiftMsg(GiftChatMsg msg);
    }
}
