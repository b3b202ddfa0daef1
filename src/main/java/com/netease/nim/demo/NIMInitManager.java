/*
 * A singleton that, once enabled with init(true), listens for system locale changes and re-applies
 * the stored status bar notification config to the IM client. init(false) stops listening. It
 * registers through DemoCache's context, so DemoCache.setContext must run first.
 */
package com.netease.nim.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nim.demo.config.preference.UserPreferences;

/**
 * 云信初始化后的监听：系统语言变化时重新应用通知栏配置
 */
public class NIMInitManager {

    private static final NIMInitManager instance = new NIMInitManager();

    private final BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserPreferences.getStatusConfig() != null) {
                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
            }
        }
    };

    private boolean registered;

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
        Context context = DemoCache.getContext();
        // The registered flag prevents repeated calls with the same value from registering the
        // receiver twice or unregistering one that was never registered.
        if (register && !registered) {
            context.registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        } else if (!register && registered) {
            context.unregisterReceiver(localeReceiver);
        }
        registered = register;
    }
}
