/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): how
 * new-message notifications look and which activity they open. The stand-in only keeps it.
 */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
}
