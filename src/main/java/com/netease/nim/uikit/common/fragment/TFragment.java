package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

/**
 * 会话页面的 Fragment 基类：放进哪个容器，以及返回键先交给它处理
 */
public abstract class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /** 返回 true 表示已处理返回键 */
    public boolean onBackPressed() {
        return false;
    }
}
