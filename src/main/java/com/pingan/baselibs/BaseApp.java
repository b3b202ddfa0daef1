package com.pingan.baselibs;

import android.app.Application;
import android.content.Context;

/**
 * 应用的 Application 基类，在 onCreate 中保存全局 Context
 */
public class BaseApp extends Application {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
