/*
 * Online-state provider that returns null for both the short and the detail text for every
 * account, so callers get no status string to show.
 */
package com.netease.nim.demo.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * 在线状态文案：服务端不下发好友在线状态，所以不显示
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return null;
    }

    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
