package com.netease.nim.uikit.business.session.actions;

/**
 * 更多菜单：图片
 */
public class ImageAction extends BaseAction {
}
