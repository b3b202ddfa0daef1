package com.dalretec.apppublicmodule.bridge;

import android.app.Activity;

/**
 * 公共模块打开 app 页面的桥，由 app 实现并交给 {@link NavigatorHolder}
 */
public interface PayBridge {

    /** 打开一个目标：网页地址或 app 内的页面 */
    void navigate(Activity activity, String target);

    void openWebPage(Activity activity, String url, String title, boolean showTitleBar, Callback callback);

    void openTarget(Activity activity, String target);

    interface Callback {
        void onCallBack(String params);
    }
}
