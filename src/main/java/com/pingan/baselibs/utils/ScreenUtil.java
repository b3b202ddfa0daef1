/*
 * Reads the current width in pixels from the given context's display metrics.
 */
package com.pingan.baselibs.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
