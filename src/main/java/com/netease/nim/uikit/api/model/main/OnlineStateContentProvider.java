package com.netease.nim.uikit.api.model.main;

/**
 * 在线状态文案的提供者
 */
public interface OnlineStateContentProvider {

    /** 会话列表等处显示的简短在线状态 */
    String getSimpleDisplay(String account);

    /** 聊天页标题下显示的在线状态 */
    String getDetailDisplay(String account);
}
