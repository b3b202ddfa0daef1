/*
 * Lets the app block forwarding; MessageListPanelEx declines the long press for any message that
 * shouldIgnore flags.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 转发消息的过滤器：返回 true 的消息不能转发
 */
public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
