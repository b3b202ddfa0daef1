package com.netease.nim.uikit.common.ui.drop;

/**
 * 未读数气泡拖拽清除的状态
 */
public class DropManager {

    private static final DropManager instance = new DropManager();

    /** 正在被拖动的气泡对应的会话，没有时为 null */
    private Object currentId;

    public static DropManager getInstance() {
        return instance;
    }

    public Object getCurrentId() {
        return currentId;
    }

    public void setCurrentId(Object currentId) {
        this.currentId = currentId;
    }

    /** 退出登录时清空拖拽状态 */
    public void destroy() {
        currentId = null;
    }
}
