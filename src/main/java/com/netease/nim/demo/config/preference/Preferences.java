/*
 * Stores the logged-in account and token as strings in the private preferences file named "Demo".
 * UserPreferences reads and writes the same file through getSharedPreferences.
 */
package com.netease.nim.demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.demo.DemoCache;

/**
 * 云信账号和 token 的本地保存
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";

    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        // apply() writes to disk asynchronously, but a read in the same process sees the new value
        // at once.
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * Package-private so UserPreferences in this package shares the file. It needs DemoCache to
     * already hold a context.
     */
    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
