/*
 * Chat fragment built from its arguments once the activity exists. It creates a Container with
 * itself as the ModuleProxy, so the list and input panels call back into it: send adds to the list
 * then goes to the SDK, focusing input scrolls the list, touching the list collapses input. It
 * also registers for incoming messages, which is undone in onDestroy. onResume and onPause mark
 * this conversation as open or closed in the SDK.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 单聊：消息列表和输入框，礼物按钮与视频按钮由会话定制提供。
 * 参数："account" 聊天对象，"type" 会话类型，"customization" 会话定制
 */
public class MessageFragment extends TFragment implements ModuleProxy {

    protected String sessionId;

    protected SessionTypeEnum sessionType;

    private SessionCustomization customization;

    private View rootView;

    protected InputPanel inputPanel;

    protected MessageListPanelEx messageListPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because the panels look up their views in it in onActivityCreated,
        // after inflation.
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        customization = (SessionCustomization) getArguments().getSerializable("customization");

        // Both panels share this Container, so its account and type decide what is loaded,
        // filtered and sent.
        Container container = new Container(getActivity(), sessionId, sessionType, this);
        // A null anchor makes the list load the latest history; recordOnly false keeps
        // isSessionMode true.
        messageListPanel = new MessageListPanelEx(container, rootView, null, false, false);
        inputPanel = new InputPanel(container, rootView, null);
        inputPanel.setCustomization(customization);

        View giftButton = rootView.findViewById(R.id.btn_send_gift);
        // The button is visible only when a gift listener exists, so the click handler below is
        // reached only with a non-null listener. In one-to-one chat the session id is passed as
        // both the session and the target user.
        final SessionCustomization.GiftButtonClickListener giftListener = customization == null ? null : customization.onSendGiftButtonClickListener;
        giftButton.setVisibility(giftListener == null ? View.GONE : View.VISIBLE);
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftListener.onClick(getActivity(), v, sessionId, sessionId, null);
            }
        });
        // Registered only after messageListPanel exists, because the observer uses it immediately.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // The panel keeps only this session's messages; the receipt then marks the newest
            // incoming one as read.
            messageListPanel.onIncomingMessage(messages);
            messageListPanel.sendReceipt();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Tells the SDK this conversation is on screen; onPause resets it to none.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        // collapse hides the keyboard and always returns false, so the list is always asked next;
        // it also returns false, so the press reaches the activity.
        return inputPanel.collapse(true) || messageListPanel.onBackPressed();
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // The message appears in the list before sending; later status updates replace it through
        // the list's status observer. Returning true lets the input panel clear the text field.
        messageListPanel.onMsgSend(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // isRecording always returns false, so long-press forwarding is never blocked from here.
        return !inputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }
}
