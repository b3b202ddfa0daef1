package com.netease.nim.uikit.business.session.actions;

import java.io.Serializable;

/**
 * 输入框"更多"菜单中的一项。这里的输入框只有文字和发送（没有选图、录像等），菜单不显示
 */
public abstract class BaseAction implements Serializable {
}
