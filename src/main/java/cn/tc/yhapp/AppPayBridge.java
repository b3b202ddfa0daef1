package cn.tc.yhapp;

import android.app.Activity;
import android.text.TextUtils;

import com.dalretec.apppublicmodule.bridge.PayBridge;

/**
 * 公共模块的页面跳转，交给 {@link AppRouter}：目标和页面都以网页打开
 */
public class AppPayBridge implements PayBridge {

    @Override
    public void navigate(Activity activity, String target) {
        openTarget(activity, target);
    }

    @Override
    public void openWebPage(Activity activity, String url, String title, boolean flag, Callback callback) {
        AppRouter.openWebPage(activity, url, title, flag);
    }

    @Override
    public void openTarget(Activity activity, String target) {
        if (!TextUtils.isEmpty(target)) {
            AppRouter.openWebPage(activity, target, null, true);
        }
    }
}
