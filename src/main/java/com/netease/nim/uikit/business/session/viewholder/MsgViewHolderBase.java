/*
 * Builds one row of the message list. createView inflates the shared row layout with a left and a
 * right avatar, puts the subclass's content layout into the row's content frame and wires the
 * avatar clicks. bind then shows one avatar and places the content for each message. createView
 * must run before bind, because bind uses the avatar and content views that createView sets.
 * Subclasses find their views once in inflateContentView and fill them for each message in
 * bindContentView.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息列表的一行。子类给出内容的布局并填充内容；头像、左右位置和头像点击在这里。
 * 子类要有无参构造函数：消息列表按 NimUIKit 注册的附件类型创建它们。
 */
public abstract class MsgViewHolderBase {

    protected Context context;

    /** 内容部分的 View（getContentResId 的布局） */
    protected View view;

    protected IMMessage message;

    private View leftAvatar;

    private View rightAvatar;

    protected abstract int getContentResId();

    /** 找出内容中的 View，创建时调用一次 */
    protected abstract void inflateContentView();

    /** 把 message 填进内容 */
    protected abstract void bindContentView();

    /** 居中且不带头像（提示类消息） */
    protected boolean isMiddleItem() {
        return false;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** 创建这一行：头像 + 内容 */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View row = inflater.inflate(R.layout.nim_message_item, parent, false);
        FrameLayout content = row.findViewById(R.id.message_item_content);
        // The frame is passed as parent with attach false, so the content gets
        // FrameLayout.LayoutParams, which bind casts to set gravity. The next line adds it to the
        // frame.
        view = inflater.inflate(getContentResId(), content, false);
        content.addView(view);
        leftAvatar = row.findViewById(R.id.message_item_portrait_left);
        rightAvatar = row.findViewById(R.id.message_item_portrait_right);
        // One listener serves both avatars. It reads the message field at click time, so it
        // reports the message last bound. It does nothing while no session listener is registered.
        View.OnClickListener avatarClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEventListener listener = NimUIKitImpl.getSessionListener();
                if (listener != null) {
                    listener.onAvatarClicked(context, message);
                }
            }
        };
        leftAvatar.setOnClickListener(avatarClick);
        rightAvatar.setOnClickListener(avatarClick);
        // This runs last because subclasses look up their views through findViewById, which
        // searches view.
        inflateContentView();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean middle = isMiddleItem();
        boolean in = message.getDirect() == MsgDirectionEnum.In;
        // An incoming normal message shows the left avatar and left-aligns the content. A middle
        // item hides both avatars and centres the content.
        leftAvatar.setVisibility(!middle && in ? View.VISIBLE : View.GONE);
        rightAvatar.setVisibility(!middle && !in ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = middle ? Gravity.CENTER_HORIZONTAL : (in ? Gravity.LEFT : Gravity.RIGHT);
        view.setLayoutParams(params);
        bindContentView();
    }
}
