/*
 * Singleton facade over one private SharedPreferences file, fetched from the application context
 * on every call, so it works only after BaseApp.onCreate has stored that context. The keys in
 * SpKey name the stored entries. Writes use apply(), which updates memory at once and saves to
 * disk in the background.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.baselibs.BaseApp;

/**
 * 本地键值存储（SharedPreferences）
 */
public class PropertiesUtil {

    private static final String PREFS_NAME = "app_properties";
    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    /** 存储用的键 */
    public static final class SpKey {
        /** 是否先读缓存 */
        public static final String READ_CACHE = "read_cache";
        /** 是否在直播中 */
        public static final String LIVING = "living";
        /** 是否受限用户 */
        public static final String LIMITED = "limited";
        /** 已展示过的广告弹窗 id */
        public static final String WEB_AD_IDS = "web_ad_ids";
        /** 最近一次连击礼物 */
        public static final String LAST_COMBO_GIFT = "last_combo_gift";
        /** 最近一次送礼的群成员 */
        public static final String LAST_TEAM_USER = "last_team_user";
    }

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return BaseApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        // Deleting a key makes later getters return their default value.
        prefs().edit().remove(key).apply();
    }
}
