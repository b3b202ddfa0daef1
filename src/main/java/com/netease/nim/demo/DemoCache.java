/*
 * Holds process-wide state for the IM layer in static fields: the application Context, the current
 * account (also passed to the UIKit) and the status bar notification config.
 */
package com.netease.nim.demo;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信相关的全局缓存：Context、当前账号、通知栏配置
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Storing the application context rather than the caller's keeps a closed Activity from
        // being held.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    /** 当前账号也交给 UIKit */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKitImpl.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void clear() {
        // Only the account is reset here. The Context, the notification config and the UIKit's
        // account are left as they were.
        account = null;
    }
}
