package cn.tc.yhapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;

/**
 * 公共模块的页面跳转，交给 {@link AppRouter}：充值的目标打开充值页，其余目标和页面以网页打开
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

    /** 充值的目标（服务器提示框按钮的 "charge"、横幅的 "app://charge"）打开充值页，其余以网页打开 */
    @Override
    public void openTarget(Activity activity, String target) {
        if ("charge".equals(target) || "app://charge".equals(target)) {
            activity.startActivity(new Intent(activity, ChargeCoinActivity.class));
        } else if (!TextUtils.isEmpty(target)) {
            AppRouter.openWebPage(activity, target, null, true);
        }
    }
}
