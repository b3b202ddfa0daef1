/*
 * Keeps the session's messages in items, oldest first, behind a RecyclerView adapter. The
 * constructor registers the message status observer, which lasts until onDestroy, and starts an
 * asynchronous history query that prepends its results. Incoming, sent and status-changed messages
 * append to or replace entries in items. Every change redraws the whole adapter. View types are
 * indexes into holderTypes, which grows as new holder classes show up.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pingan.baselibs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：先载入本会话的历史，再加上发出、收到和本地保存的消息。每行的 ViewHolder 按附件类型
 * 从 NimUIKit 的注册中取，文字等其余消息用 MsgViewHolderText。长按可转发（MsgForwardFilter 挡掉的除外）。
 */
public class MessageListPanelEx {

    /**
     * Maximum number of older messages fetched in one history query.
     */
    private static final int HISTORY_LIMIT = 100;

    protected Container container;

    private final RecyclerView messageListView;

    /**
     * Index equals adapter position; new messages go at the end, history at the front.
     */
    private final List<IMMessage> items = new ArrayList<>();

    /**
     * A class's index is its view type; the list only grows, so indexes stay stable for the
     * adapter's life.
     */
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    private final MsgAdapter adapter = new MsgAdapter();

    private final boolean recordOnly;

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.recordOnly = recordOnly;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        messageListView.setAdapter(adapter);
        // Touching the list asks the proxy to collapse the input; returning false still lets the
        // list scroll.
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MessageListPanelEx.this.container.proxy.shouldCollapseInputPanel();
                }
                return false;
            }
        });
        // Paired with the removal in onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
        loadHistory(anchor);
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        // Clearing first keeps history from appearing twice when the new query prepends.
        items.clear();
        loadHistory(anchor);
    }

    private void loadHistory(IMMessage anchor) {
        MsgService service = NIMClient.getService(MsgService.class);
        // Without an anchor, the query starts from an empty message built for this session with
        // time 0.
        IMMessage from = anchor != null ? anchor : service.createEmptyMessage(container.account, container.sessionType, 0);
        service.queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                if (result != null) {
                    // Prepending at 0 keeps history above any messages appended while the query
                    // was running.
                    items.addAll(0, result);
                    refreshMessageList();
                    scrollToBottom();
                }
            }
        });
    }

    private boolean isMyMessage(IMMessage message) {
        // Both id and type must match, so a one-to-one chat and a team with the same id string
        // stay apart.
        return message.getSessionType() == container.sessionType && TextUtils.equals(message.getSessionId(), container.account);
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        // The list is redrawn and scrolled only when at least one message belonged to this
        // session.
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message)) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            refreshMessageList();
            scrollToBottom();
        }
    }

    /**
     * No session check here; the caller's message is appended as given.
     */
    public void onMsgSend(IMMessage message) {
        items.add(message);
        refreshMessageList();
        scrollToBottom();
    }

    /** 发送状态变化，或本地保存了一条消息（红包、提示）：有则更新，无则加到末尾 */
    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (!isMyMessage(message)) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                // The first entry that isTheSame reports is replaced in place, so a status change
                // redraws without a duplicate row. An unseen message, such as a locally saved tip,
                // falls through to onMsgSend and is appended and scrolled to.
                if (items.get(i).isTheSame(message)) {
                    items.set(i, message);
                    refreshMessageList();
                    return;
                }
            }
            onMsgSend(message);
        }
    };

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        // With an empty list there is no row to scroll to; otherwise it goes to position size - 1.
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /** 单聊：告诉对方最后一条收到的消息已读 */
    public void sendReceipt() {
        // Read receipts are sent only for one-to-one sessions.
        if (container.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        // Scans from the newest entry and sends for the first incoming message only; with no
        // incoming message nothing is sent.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, items.get(i));
                return;
            }
        }
    }

    public void receiveReceipt() {
        refreshMessageList();
    }

    public void setChattingBackground(String uri, int color) {
        // A non-empty uri wins over color; a color of 0 leaves the background unchanged.
        if (!TextUtils.isEmpty(uri)) {
            com.pingan.baselibs.utils.image.ImageLoader.loadBackground(uri, messageListView);
        } else if (color != 0) {
            messageListView.setBackgroundColor(color);
        }
    }

    public boolean isSessionMode() {
        return !recordOnly;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** 长按转发：选一个最近联系人，发给他一份 */
    private boolean onItemLongClick(final IMMessage message) {
        MsgForwardFilter filter = NimUIKitImpl.getMsgForwardFilter();
        // Returning false leaves the long click unconsumed when the proxy disallows it or the
        // filter blocks this message.
        if (!container.proxy.isLongClickEnabled() || (filter != null && filter.shouldIgnore(message))) {
            return false;
        }
        // Returns true at once; the contact dialog appears later, and only if the query yields
        // contacts.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, final List<RecentContact> contacts, Throwable exception) {
                if (contacts == null || contacts.isEmpty()) {
                    return;
                }
                // Labels are contact ids, in the same order as contacts, so which indexes straight
                // into the list.
                String[] names = new String[contacts.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = contacts.get(i).getContactId();
                }
                new AlertDialog.Builder(container.activity)
                        .setTitle(R.string.forward_to)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                forward(message, contacts.get(which));
                            }
                        })
                        .show();
            }
        });
        return true;
    }

    private void forward(IMMessage message, RecentContact to) {
        // Custom messages keep their attachment and config; every other type is re-sent as a text
        // message made from getContent().
        IMMessage copy = message.getMsgType() == MsgTypeEnum.custom
                ? MessageBuilder.createCustomMessage(to.getContactId(), to.getSessionType(), message.getContent(), message.getAttachment(), message.getConfig())
                : MessageBuilder.createTextMessage(to.getContactId(), to.getSessionType(), message.getContent());
        NIMClient.getService(MsgService.class).sendMessage(copy, false);
        // The toast follows the send call directly; it does not wait for the send result.
        ToastUtil.showToast(R.string.forward_done);
    }

    private static Class<? extends MsgViewHolderBase> holderOf(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = null;
        // Only custom messages with an attachment look up a registered holder; anything
        // unregistered or non-custom uses the text holder.
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
            holder = NimUIKitImpl.getViewHolder(message.getAttachment().getClass());
        }
        return holder != null ? holder : MsgViewHolderText.class;
    }

    private static class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    private class MsgAdapter extends RecyclerView.Adapter<Row> {

        @Override
        public int getItemViewType(int position) {
            // Types are numbered in order of first sighting: if the first message bound is a
            // registered gift and the next is text, they get 0 and 1.
            Class<? extends MsgViewHolderBase> type = holderOf(items.get(position));
            if (!holderTypes.contains(type)) {
                holderTypes.add(type);
            }
            return holderTypes.indexOf(type);
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase holder;
            try {
                // Each holder class needs an accessible no-arg constructor; reflection failures
                // surface as IllegalStateException.
                holder = holderTypes.get(viewType).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            final Row row = new Row(holder.createView(parent), holder);
            row.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // NO_POSITION occurs while the row is being removed or rebound; such long
                    // clicks are not consumed.
                    int position = row.getAdapterPosition();
                    return position != RecyclerView.NO_POSITION && onItemLongClick(items.get(position));
                }
            });
            return row;
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            row.holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
