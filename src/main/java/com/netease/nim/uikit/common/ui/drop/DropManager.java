package com.netease.nim.uikit.common.ui.drop;

/**
 * 未读数气泡（DropFake）的拖拽管理。气泡只显示未读数、不能拖拽清除，所以没有拖拽状态需要在退出登录时清理
 */
public class DropManager {

    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}
