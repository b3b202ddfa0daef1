/*
 * Resolves string resources through the application context stored by BaseApp.
 */
package com.pingan.baselibs.utils;

import com.pingan.baselibs.BaseApp;

/**
 * 读取应用资源
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return BaseApp.getContext().getString(resId);
    }
}
