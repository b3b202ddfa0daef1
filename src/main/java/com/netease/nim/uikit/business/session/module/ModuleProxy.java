package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话页面交给输入框和消息列表的操作
 */
public interface ModuleProxy {

    /** 发送消息；返回 false 表示没有发出 */
    boolean sendMessage(IMMessage msg);

    /** 输入框展开（获得焦点） */
    void onInputPanelExpand();

    /** 点了消息列表，收起输入框 */
    void shouldCollapseInputPanel();

    /** 是否允许长按消息 */
    boolean isLongClickEnabled();

    /** 点了消息下方的附加栏（机器人消息） */
    void onItemFooterClick(IMMessage message);
}
