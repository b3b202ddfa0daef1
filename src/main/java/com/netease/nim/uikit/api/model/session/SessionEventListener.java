/*
 * Callbacks for a tap or long press on a message's avatar, each given the context and the message
 * whose avatar was touched.
 */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话窗口消息列表的事件，如头像点击
 */
public interface SessionEventListener {

    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}
