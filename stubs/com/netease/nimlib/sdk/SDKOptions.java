/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * options handed to NIMClient.init.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MixPushConfig mixPushConfig;
}
