/*
 * Stores the application context once so validate can report whether init has run. It keeps the
 * application context rather than the caller's own context.
 */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/**
 * 拼音助手：联系人按拼音检索前需要初始化
 */
public class PinYin {

    private static Context context;

    public static void init(Context context) {
        PinYin.context = context.getApplicationContext();
    }

    /** 已初始化时返回 true */
    public static boolean validate() {
        return context != null;
    }
}
