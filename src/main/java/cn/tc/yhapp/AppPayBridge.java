/*
 * Connects the shared module's PayBridge calls to this app's screens. navigate is the same as
 * openTarget, and openWebPage goes straight to AppRouter's browser page.
 */
package cn.tc.yhapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalretec.apppublicmodule.bridge.PayBridge;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * 公共模块的页面跳转，交给 {@link AppRouter}：充值的目标打开充值页，群聊房间的目标打开该群聊，其余目标和页面以网页打开
 */
public class AppPayBridge implements PayBridge {

    /** 群聊房间的目标：此前缀后接群号，如消息页顶部房间的 "app://team/900001" */
    public static final String TEAM_TARGET = "app://team/";

    @Override
    public void navigate(Activity activity, String target) {
        openTarget(activity, target);
    }

    @Override
    public void openWebPage(Activity activity, String url, String title, boolean showTitleBar, Callback callback) {
        AppRouter.openWebPage(activity, url, title, showTitleBar);
    }

    /** 充值的目标（服务器提示框按钮的 "charge"、横幅的 "app://charge"）打开充值页，群聊房间的目标打开群聊，其余以网页打开 */
    @Override
    public void openTarget(Activity activity, String target) {
        // The constants are compared with equals, so a null target falls through here without
        // throwing.
        if ("charge".equals(target) || "app://charge".equals(target)) {
            activity.startActivity(new Intent(activity, ChargeCoinActivity.class));
        } else if (target != null && target.startsWith(TEAM_TARGET)) {
            NimUIKit.startTeamSession(activity, target.substring(TEAM_TARGET.length()));
        } else if (!TextUtils.isEmpty(target)) {
            AppRouter.openWebPage(activity, target, null, true);
        }
    }
}
