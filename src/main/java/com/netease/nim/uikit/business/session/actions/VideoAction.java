package com.netease.nim.uikit.business.session.actions;

/**
 * 更多菜单：视频
 */
public class VideoAction extends BaseAction {
}
