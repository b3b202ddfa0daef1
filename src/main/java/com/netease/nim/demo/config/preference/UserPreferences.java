/*
 * Keeps the notification toggle and the status-bar notification config in the shared "Demo"
 * preferences file. setStatusConfig writes the config as three keys: the entrance class name, the
 * small icon id and the color. For a null config it removes all three. getStatusConfig builds a
 * new config object from those keys and uses the entrance key alone to tell a saved config from
 * none.
 */
package com.netease.nim.demo.config.preference;

import android.app.Activity;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 用户的消息提醒设置：通知开关和通知栏配置
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    private static final String KEY_ENTRANCE = "notification_entrance";

    private static final String KEY_SMALL_ICON = "notification_small_icon";

    private static final String KEY_COLOR = "notification_color";

    public static boolean getNotificationToggle() {
        // Defaults to true, so notifications count as on until a false is stored.
        return sp().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** 没有保存过时返回 null */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusConfig() {
        String entrance = sp().getString(KEY_ENTRANCE, null);
        // Only the entrance key marks a saved config; the icon and color keys are not checked
        // here.
        if (entrance == null) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        try {
            // An empty string is how setStatusConfig stores a null entrance, so it maps back to
            // null without calling Class.forName.
            config.notificationEntrance = entrance.isEmpty() ? null : (Class<? extends Activity>) Class.forName(entrance);
        } catch (ClassNotFoundException e) {
            // A stored class name that no longer resolves gives a null entrance instead of failing
            // the whole read.
            config.notificationEntrance = null;
        }
        // Missing icon or color values read as 0.
        config.notificationSmallIconId = sp().getInt(KEY_SMALL_ICON, 0);
        config.notificationColor = sp().getInt(KEY_COLOR, 0);
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = sp().edit();
        if (config == null) {
            editor.remove(KEY_ENTRANCE).remove(KEY_SMALL_ICON).remove(KEY_COLOR);
        } else {
            // The entrance is stored by its fully qualified class name, and a null entrance is
            // stored as "" so the key still marks the config as saved.
            editor.putString(KEY_ENTRANCE, config.notificationEntrance == null ? "" : config.notificationEntrance.getName())
                    .putInt(KEY_SMALL_ICON, config.notificationSmallIconId)
                    .putInt(KEY_COLOR, config.notificationColor);
        }
        editor.apply();
    }

    private static SharedPreferences sp() {
        return Preferences.getSharedPreferences();
    }
}
