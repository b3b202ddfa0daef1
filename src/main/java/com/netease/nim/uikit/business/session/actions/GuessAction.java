package com.netease.nim.uikit.business.session.actions;

/**
 * 更多菜单：猜拳
 */
public class GuessAction extends BaseAction {
}
