/*
 * At application start, runs the base setup first, then installs AppPayBridge as the shared
 * module's page bridge and initializes NimManager with this application.
 */
package cn.tc.yhapp;

import cn.tc.yhapp.nim.NimManager;

import com.dalretec.apppublicmodule.bridge.NavigatorHolder;
import com.pingan.baselibs.BaseApp;

/**
 * 应用入口：初始化云信，并把页面跳转交给公共模块
 */
public class App extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        NavigatorHolder.setPayBridge(new AppPayBridge());
        NimManager.init(this);
    }
}
