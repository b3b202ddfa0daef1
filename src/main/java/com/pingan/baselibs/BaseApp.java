/*
 * Application base that, on creation, stores itself as the global Context and then initializes
 * logging, screen metrics and activity tracking, so getContext() returns null before onCreate
 * runs.
 */
package com.pingan.baselibs;

import android.app.Application;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.pingan.baselibs.base.ActivityStackManager;
import com.pingan.baselibs.utils.DensityUtil;

/**
 * 应用的 Application 基类，在 onCreate 中保存全局 Context 并初始化日志（XLog 用前必须初始化）
 */
public class BaseApp extends Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        XLog.init();
        DensityUtil.init(this);
        ActivityStackManager.getInstance().register(this);
    }

    public static Context getContext() {
        return application;
    }
}
